package app.sellaVel.softwarePale;

class HierarchyCallTask implements Runnable {
    final ChatHostPanel host;
    final String text;

    HierarchyCallTask(ChatHostPanel host, String text) {
        this.host = host; this.text = text;
    }

    @Override
    public void run() {
        callSoException session = host.session;
        session.hierarchyImpl(session.target, host.parentId, 0, text, null);
    }
}
