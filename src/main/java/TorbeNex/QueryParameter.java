package TorbeNex;

/**
 * One request parameter built from a statement: a filter term, a path value or a body value.
 */
public class QueryParameter {
    private String name;
    private String filterName;
    private ComparisonOperator operator;
    private FieldMapInfo fieldInfo;
    private String value;

    /**
     * Leaves every field null until set. A filter term also needs operator and fieldInfo set.
     */
    public QueryParameter() {
    }

    /**
     * A plain name/value pair, such as a path or body value. filterName, operator and fieldInfo
     * stay null.
     */
    public QueryParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name the API's filter uses (other:filter), when it differs from the name. */
    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public ComparisonOperator getOperator() {
        return operator;
    }

    public void setOperator(ComparisonOperator operator) {
        this.operator = operator;
    }

    public FieldMapInfo getFieldInfo() {
        return fieldInfo;
    }

    public void setFieldInfo(FieldMapInfo fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
