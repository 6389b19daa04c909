/*
 * Notifies the wheel's onItemSelectedListener of the selected position and item, skipping repeats.
 */
package com.melnefen.kqservicecar.view.wheelview;

final class OnItemSelectedRunnable implements Runnable {

    final WheelView wheelView;
    public int oldIndex = -1;

    OnItemSelectedRunnable(WheelView wheelview) {
        super();
        this.wheelView = wheelview;
    }

    @Override
    public final void run() {
        // Because oldIndex starts at -1, the first valid selection always fires. Negative
        // positions and a repeat of the last reported position are ignored.
        if (wheelView.getSelectedPosition() < 0 || wheelView.getSelectedPosition() == oldIndex) {
            // nothing
        } else {
            oldIndex = wheelView.getSelectedPosition();
            wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
        }
    }
}
