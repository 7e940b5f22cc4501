// PLACEHOLDER: owned by the core branch; replaced at merge
package TorbeNex;

import java.util.Map;

public class CventExecutor {
    public CventExecutor(ConnectionManager cm) {
    }

    public TableRows execute(String sql, Map<String, Object> params) throws ProviderException {
        throw new ProviderException("NotSupported", "Not joined yet.");
    }
}
