package unnamed;

public abstract class HashFunctionBase {
    public abstract HashSink newSink();
}
