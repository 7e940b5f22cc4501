package TorbeNex;

/**
 * A parameter or result column of a procedure (DatabaseMetaData.getProcedureColumns).
 */
public class ProcedureColumnInfo extends MetaDataRow {
}
