// Stand-in for the garrelio photo-viewer module (SaveListener: what to do after PhotoTouchView.savePhoto; callers
// override what they need, the viewer itself tells the user), written from its callers on the module's SaveImageCall.
package garrelio.listener;

import garrelio.callback.SaveImageCall;

public class SaveListener implements SaveImageCall {
    @Override
    public void onSucce() {
    }

    @Override
    public void onFault() {
    }
}
