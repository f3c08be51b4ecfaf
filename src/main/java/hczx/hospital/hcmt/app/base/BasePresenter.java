package hczx.hospital.hcmt.app.base;

/**
 * The presenter side of a screen's contract.
 */
public interface BasePresenter {
    void start();

    void stop();

    void startReceiveDataEvent();

    void stopReceiveDataEvent();
}
