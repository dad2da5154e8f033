package app.sellaVel.softwarePale;

public final class EmptyHolder2 {
}
