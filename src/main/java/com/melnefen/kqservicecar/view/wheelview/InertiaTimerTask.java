/*
 * Scrolls a WheelView after a fling by repeatedly changing its totalScrollY with a decaying
 * velocity, sending message 1000 to the view's handler after each step. It calls cancelFuture and
 * sends message 2000 once the speed is low enough.
 */
package com.melnefen.kqservicecar.view.wheelview;

import java.util.TimerTask;

/**
 * 惯性
 */
final class InertiaTimerTask extends TimerTask {
    final float velocityY;
    final WheelView wheelView;
    float currentVelocity = Integer.MAX_VALUE;

    InertiaTimerTask(WheelView wheelview, float velocityYIn) {
        super();
        this.wheelView = wheelview;
        this.velocityY = velocityYIn;
    }

    @Override
    public final void run() {
        // currentVelocity starts at Integer.MAX_VALUE to mark the first run. On that run the fling
        // speed is capped at ±2000, so 3500 becomes 2000 and -150 stays -150.
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }

        // Speeds from -20 to 20 end the fling. The decay step below always lands on a multiple of
        // 20 from any whole-number start.
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Each run scrolls a hundredth of the velocity: 2000 moves 20 pixels, and 1980 moves 19 on
        // the next run.
        int i = (int) ((currentVelocity * 10F) / 1000F);
        wheelView.totalScrollY -= i;

        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeightOuter;
            // Without looping, totalScrollY is clamped to the first or last item. The velocity is
            // set to ±40, which decays to ±20, so the next run stops.
            if (wheelView.totalScrollY <= (int) (-wheelView.initPosition * itemHeight)) {
                currentVelocity = 40F;
                wheelView.totalScrollY = (int) (-wheelView.initPosition * itemHeight);
            } else if (wheelView.totalScrollY >= (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight)) {
                wheelView.totalScrollY = (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);
                currentVelocity = -40F;
            }
        }

        // The speed shrinks toward zero by 20 per run, so a 2000 fling lasts 99 steps.
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }

        wheelView.handler.sendEmptyMessage(1000);
    }
}
