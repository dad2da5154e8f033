package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * Registers the priority the engine gives one plugin; ApplyPrioritiesTask applies the registered set.
 */
class RegistrationTask implements Runnable {
    final String name;
    final int priority;

    RegistrationTask(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public void run() {
        MediationHub.registeredPriorities.put(name, priority);
    }
}
