package TorbeNex;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

/**
 * A template command to include a file specified in the template.
 *
 * <p>The file is given by a "file" or "document" attribute.</p>
 */
//----------------------------------------------------------------------------------------------------------------------
public class IncludeTag implements ScriptTag
{
	// members
	static final TagDefinition INCLUDE_DESCRIPTOR = new TagDefinition("includec", "rsb:includec", "api:includec", "arc:includec");

	private String tagName = null;
	private TagNode node;
	private AttributeExpression documentSource;
	private String rootPath = null;

	//------------------------------------------------------------------------------------------------------------------
	/**
	 * Create and initialize the include command.
	 */
	public IncludeTag(TagNode node) throws TagException
	{
		this.node = node;
		// The tag name is taken before the attributes are parsed, so error messages can name
		// it.
		tagName = INCLUDE_DESCRIPTOR.resolve(node);
		rootPath = node.script.directory;

		for (Enumeration en = node.attributes.elements(); en.hasMoreElements();)
		{
			TagAttribute attribute = (TagAttribute)en.nextElement();
			String name = attribute.getName();
			String value = attribute.getValue();
			// Matching is by case-insensitive prefix, so names like "fileName" also count. If
			// several attributes match, the last one wins.
			if (name.toLowerCase().startsWith("file") || name.toLowerCase().startsWith("document"))
			{
				documentSource = new AttributeExpression(value, node);
			}
			else throw new TagException(getTagName(), "Unknown attribute " + name + ".", node);
		}
	}

	//------------------------------------------------------------------------------------------------------------------
	/**
     * Include the file into the visitor's output stream.
	 */
	@Override
	public void execute(ScriptContext visitor) throws ProviderException
	{
		visitor.setPosition(node.sourcePosition);
		// exit always runs in the finally block, even after an error, so every enter is paired
		// with an exit.
		visitor.enterTag(this);

		try
		{
			includeFile(this, visitor);
		}
		catch (ProviderException ex)
		{
			// The visitor is notified of the error, and then the same exception is rethrown.
			visitor.handleError(this, ex);
			throw ex;
		}
		finally
		{
			visitor.exitTag(this);
		}
	}

	//------------------------------------------------------------------------------------------------------------------
	/**
     * Include the file into the visitor's output stream.
	 */
	public static void includeFile(IncludeTag _this, ScriptContext visitor) throws ProviderException
	{
		// get the output stream
		OutputStream out = visitor.getOutputStream();

		// if no output stream, nothing to do
		if (out == null) return;

		// With no file or document attribute there is nothing to include.
		String file = _this.documentSource == null ? null : _this.documentSource.evaluate(visitor);

		try
		{
			// if we have a filename, write its contents out
			if (file != null && !file.equals(""))
			{
				// get the root path
				String rootPath = _this.rootPath;
				// expand the file name ...
				if (file.indexOf('~') != -1) file = ScriptUtils.resolveTildePath(visitor, file);
				else if (rootPath != null) file = ScriptUtils.combine(visitor, rootPath, file);
				// and normalize it
				file = ScriptUtils.resolveResource(visitor, file).path;
				// now read the file
				InputStream input = null;

				try
				{
					input = new FileOpener(visitor).open(file, "r", false);
					byte[] buffer = new byte[10240]; // 10K
					int count;
					// The file is copied in chunks of up to 10240 bytes; only the bytes actually
					// read in each chunk are written.
					while((count = input.read(buffer, 0, buffer.length)) > 0)
					{
						out.write(ByteUtil.slice(buffer, 0, count));
					}
				}
				finally
				{
					try
					{
						// Errors from closing the file are ignored, so they cannot hide the
						// original failure.
						if (input != null) input.close();
					}
					catch (Exception ignore) {}
				}
			}
		}
		catch (Exception ex)
		{
			// Every failure, including I/O errors, is reported as a TagException that names
			// the file.
			throw new TagException(_this.getTagName(), "Could not include file " + file + ". " + StringUtils.getMessage(ex), _this.node);
		}
	}

	//------------------------------------------------------------------------------------------------------------------
	/**
	 * Gets the tag name.
	 */
	public String getTagName()
	{
		return tagName;
	}
}
