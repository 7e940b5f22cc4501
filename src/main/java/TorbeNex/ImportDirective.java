/*
 * Validates an import tag when constructed and, when run, resolves its lib expression to a file
 * path and imports that library with an optional namespace and prefix. The constructor accepts
 * only lib, prefix and ns attributes, compared case-insensitively, requires lib, and requires ns
 * whenever prefix is given. resolveAndLoad evaluates every expression against the context at run
 * time, so the same directive can load different paths per request.
 */
package TorbeNex;

import java.util.Enumeration;

class ImportDirective implements ScriptDirective {

	private String tagName = null;
	protected TagNode node;
	
	private String baseDirectory = null;

	public ImportDirective(TagNode source) throws TagException {
		// The node is stored here, inside the resolve call, so the following lines can read its
		// script directory and attributes.
		this.tagName = IMPORT_TAG.resolve(this.node = source);
		this.baseDirectory = this.node.script.directory;
		// Any body content makes construction fail through requireEmptyBody.
		TagValidator.requireEmptyBody(source.getBody());
		Enumeration attributes = this.node.attributes.elements();

		while (attributes.hasMoreElements()) {
			TagAttribute attribute = (TagAttribute) attributes.nextElement();
			String name = attribute.getName();
			String value = attribute.getValue();
			if (name.equalsIgnoreCase("lib")) {
				// A repeated attribute overwrites the earlier expression, so the last occurrence
				// wins.
				this.libAttribute = new AttributeExpression(value, this.node);
			} else if (name.equalsIgnoreCase("prefix")) {
				this.prefixAttribute = new AttributeExpression(value, this.node);
			} else {
				if (!name.equalsIgnoreCase("ns")) {
					throw new TagException(this.getTagName(),
							"Unknown attribute " + name + ".", this.node);
				}

				this.nsAttribute = new AttributeExpression(value, this.node);
			}
		}

		if (this.libAttribute == null) {
			throw new TagException(this.getTagName(), "Attribute 'lib' must be specified for " + this.getTagName() + ".", this.node);
		} else if (this.prefixAttribute != null && this.nsAttribute == null) {
			throw new TagException(this.getTagName(), "Attribute 'ns' must be specified with the 'prefix' attribute in " + this.getTagName() + ".", this.node);
		}
	}

	@Override
	public void resolveAndLoad(ScriptContext context) throws ProviderException {
		String path = this.libAttribute.evaluate(context);
		// Tries the root path, '~' paths, the base directory and then resources, each with and without ".jar".
		resolved:
		{
			// Absolute paths skip all lookups and are used exactly as evaluated.
			if (!StringUtils.isAbsolutePath(path)) {
				String candidate = StringUtils.combinePath(context.request.rootPath, path);
				if (StringUtils.fileExists(candidate)) {
					path = candidate;
				} else if (StringUtils.fileExists(candidate + ".jar")) {
					path = candidate + ".jar";
				} else {
					// 126 is the character code of '~'; this branch runs only after both root-path
					// candidates fail, and if it finds nothing the base-directory lookup still
					// follows.
					if (path.indexOf(126) != -1) {
						candidate = ScriptUtils.resolveTildePath(context, path);
						if (StringUtils.fileExists(candidate)) {
							path = candidate;
							break resolved;
						}

						if (StringUtils.fileExists(candidate + ".jar")) {
							path = candidate + ".jar";
							break resolved;
						}
					}

					candidate = StringUtils.combinePath(this.baseDirectory, path);
					if (StringUtils.fileExists(candidate)) {
						path = candidate;
					} else if (StringUtils.fileExists(candidate + ".jar")) {
						path = candidate + ".jar";
					} else {
						// When no candidate exists, path keeps its evaluated value and
						// importLibrary receives it unresolved.
						candidate = ScriptUtils.resolveResource(context, path).path;
						if (StringUtils.fileExists(candidate)) {
							path = candidate;
						} else {
							candidate = ScriptUtils.resolveResource(context, path + ".jar").path;
							if (StringUtils.fileExists(candidate)) {
								path = candidate;
							}
						}
					}
				}
			}
		}

		// ns and prefix are passed as null when absent, and each is evaluated only after the path
		// is settled.
		context.getLibraries().importLibrary(path, this.nsAttribute != null ? this.nsAttribute.evaluate(context) : null, this.prefixAttribute != null ? this.prefixAttribute.evaluate(context) : null);
	}

	public String getTagName() {
		return this.tagName;
	}

    private AttributeExpression nsAttribute; 
    private AttributeExpression prefixAttribute; 
    private AttributeExpression libAttribute; 

	static final TagDefinition IMPORT_TAG = new TagDefinition("import", "rsb:import", "api:import", "arc:import");

}
