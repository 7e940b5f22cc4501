package TorbeNex;

//----------------------------------------------------------------------------------------------------------------------
interface Visitor extends TemplateElement
{
	/**
	 * Visiting passes the template visitor, which may throw ProviderException.
	 */
	void visit(TemplateVisitor visitor) throws ProviderException;
}
