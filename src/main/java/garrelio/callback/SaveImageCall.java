package garrelio.callback;

/**
 * Callback reporting whether saving an image succeeded or failed.
 */
public interface SaveImageCall {

    //保存成功回调
    void onSucce();

    //保存失败回调
    void onFault();

}
