package app.lens2;

public final class ResultHandler extends yv3 {
    public final EventListener handler;

    public ResultHandler(qv_2 source, EventListener handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public final void p(ow2 observer) {
        fr5 wrapper = new fr5(observer);
        observer.b(wrapper);
        this.handler.onEvent(wrapper.f);
        this.c.m(wrapper);
    }
}
