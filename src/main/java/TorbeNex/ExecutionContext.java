package TorbeNex;

/**
 * What an executor writes to: the feed of the operation that runs it.
 */
public class ExecutionContext {
    private final ResultFeed feed;

    /**
     * The feed is kept as given; every executor run with this context writes to it.
     */
    public ExecutionContext(ResultFeed feed) {
        this.feed = feed;
    }

    public ResultFeed getFeed() {
        return feed;
    }
}
