package TorbeNex;

/**
 * Options of an in-memory statement run (StatementRunner); the runner reads none yet.
 */
public class ExecutionOptions {
}
