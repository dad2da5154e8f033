package vellaVia.functorCaRaw.daSuspend.audiIdeRepresent;

/**
 * 消息通讯监听接口
 */
public interface MessageListener {

    /**
     * 接收到消息后调用下方法
     *
     * @param what 事件码
     * @param obj 数据
     */
    void onMessage(int what, Object obj);

}
