package app.inappmessage;

public interface ReadyListener {
    void notifyReady();
}
