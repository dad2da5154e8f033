package vellaVia.filePointerPro.preSignalLi;

/** Records when the named span started, for {@link ElapsedTimeTask}. */
class RecordStartTask implements Runnable {
    final String name;

    RecordStartTask(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        signalStatementLiteral.timestamps.put(name, System.currentTimeMillis());
    }
}
