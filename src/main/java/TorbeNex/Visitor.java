package TorbeNex;

//----------------------------------------------------------------------------------------------------------------------
interface Visitor extends Visitable
{
	/**
	 * Redeclares visit with Visitable's exact signature, so implementers gain no extra method.
	 */
	void visit(ScriptContext visitor) throws ProviderException;
}
