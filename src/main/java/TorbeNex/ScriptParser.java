/*
 * Turns script text into a tree of TagNodes in one left-to-right pass, binding each element's tag
 * through TagRegistry as soon as its start tag is read. A stack of frames tracks the open
 * elements. Its bottom frame has no node and stands for the top level, where elements go to the
 * document's list and text is dropped. Text and CDATA become the body of the innermost open
 * element, and each end tag must close that element. pos crosses newlines only through advanceTo,
 * which keeps line and lineStart right for the positions that errors report.
 */
package TorbeNex;

import java.util.Stack;

/**
 * Reads script text into TagNode trees. It is lenient where the scripts need it: attribute
 * values may hold a raw &lt; or &gt;, may be single-quoted, and prefixes (rsb:, other:, xs:) need
 * no declaration. Comments, processing instructions and CDATA are understood.
 * An else/elseif element is chained to the if (or elseif) just before it instead of becoming a
 * child of its own.
 */
public class ScriptParser {
    private final ScriptDocument document;
    private final String text;
    /**
     * Direct increments of pos elsewhere pass only name or non-whitespace characters, which never
     * include a newline.
     */
    private int pos = 0;
    private int line = 1;
    /**
     * Offset of the first character on the current line; the column is pos - lineStart + 1.
     */
    private int lineStart = 0;

    /** An open element and the last if/elseif among its children that an else may follow. */
    private static class Frame {
        final TagNode node;
        /**
         * Set after an if or elseif child and cleared by any other child element; text and
         * comments between them leave it as it is.
         */
        ChainedTag chain;

        Frame(TagNode node) {
            this.node = node;
        }
    }

    private ScriptParser(ScriptDocument document, String text) {
        this.document = document;
        this.text = text;
    }

    public static void parse(ScriptDocument document, String text) throws TagException {
        new ScriptParser(document, text).run();
    }

    /**
     * Errors name the document and the 1-based line and column at the cursor, with no tag or node
     * attached.
     */
    private TagException error(String message) {
        return new TagException(null, message + " (" + new SourceInfo(document.name, line, pos - lineStart + 1) + ")", null);
    }

    private void advanceTo(int end) {
        for (; pos < end; pos++) {
            if (text.charAt(pos) == '\n') {
                line++;
                lineStart = pos + 1;
            }
        }
    }

    private void run() throws TagException {
        Stack<Frame> open = new Stack<Frame>();
        // The bottom frame has a null node, so a stack size below 2 means no element is open.
        open.push(new Frame(null));
        while (pos < text.length()) {
            // Without these checks, comments and processing instructions would fall to the text
            // branch and end up in a body.
            if (text.startsWith("<!--", pos)) {
                skipPast("-->");
            } else if (text.startsWith("<?", pos)) {
                skipPast("?>");
            } else if (text.startsWith("<![CDATA[", pos)) {
                int end = text.indexOf("]]>", pos);
                if (end == -1) {
                    throw error("Unterminated CDATA section.");
                }
                // CDATA content after the 9-character opener goes into the body as is, without
                // entity decoding.
                appendText(open.peek(), text.substring(pos + 9, end));
                advanceTo(end + 3);
            } else if (text.startsWith("</", pos)) {
                int end = text.indexOf('>', pos);
                if (end == -1) {
                    throw error("Unterminated end tag.");
                }
                // The end tag must close the innermost open element, compared ignoring case; a
                // stray end tag at top level also fails.
                String name = text.substring(pos + 2, end).trim();
                if (open.size() < 2 || !open.peek().node.name.equalsIgnoreCase(name)) {
                    throw error("Unexpected end tag </" + name + ">.");
                }
                open.pop();
                advanceTo(end + 1);
            } else if (text.charAt(pos) == '<' && pos + 1 < text.length() && isNameChar(text.charAt(pos + 1))) {
                startTag(open);
            } else {
                // Searching from pos + 1 lets a < that begins no tag be consumed as text, so the
                // loop always advances.
                int end = text.indexOf('<', pos + 1);
                end = end == -1 ? text.length() : end;
                appendText(open.peek(), decode(text.substring(pos, end)));
                advanceTo(end);
            }
        }
        if (open.size() > 1) {
            throw error("Element <" + open.peek().node.name + "> is not closed.");
        }
    }

    private void skipPast(String terminator) throws TagException {
        int end = text.indexOf(terminator, pos);
        if (end == -1) {
            throw error("Missing " + terminator + ".");
        }
        advanceTo(end + terminator.length());
    }

    /**
     * Text outside every element, including whitespace between top-level elements, is discarded.
     */
    private static void appendText(Frame frame, String s) {
        if (frame.node != null) {
            frame.node.appendBody(s);
        }
    }

    private static boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '-' || c == '.';
    }

    private String readName() {
        int start = pos;
        while (pos < text.length() && isNameChar(text.charAt(pos))) {
            pos++;
        }
        return text.substring(start, pos);
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            // Moves through advanceTo, so newlines between attributes are counted.
            advanceTo(pos + 1);
        }
    }

    private void startTag(Stack<Frame> open) throws TagException {
        // Taken before the < is consumed, so the node's position is the start of its tag.
        SourceInfo position = new SourceInfo(document.name, line, pos - lineStart + 1);
        pos++;
        Frame parent = open.peek();
        TagNode node = new TagNode(readName(), parent.node, document, position);
        boolean empty = false;
        while (true) {
            skipSpace();
            if (pos >= text.length()) {
                throw error("Element <" + node.name + "> is not closed.");
            }
            char c = text.charAt(pos);
            if (c == '>') {
                pos++;
                break;
            }
            // A / not followed by > reaches readName, gets an empty name and fails.
            if (c == '/' && text.startsWith("/>", pos)) {
                pos += 2;
                empty = true;
                break;
            }
            String name = readName();
            if (name.length() == 0) {
                throw error("Unexpected '" + c + "' in element <" + node.name + ">.");
            }
            skipSpace();
            // An attribute written without = gets the empty string as its value.
            String value = "";
            if (pos < text.length() && text.charAt(pos) == '=') {
                pos++;
                skipSpace();
                char q = pos < text.length() ? text.charAt(pos) : ' ';
                // Quoted values run to the next quote of the same kind, may span lines and may
                // hold raw < or >; advanceTo counts their newlines.
                if (q == '"' || q == '\'') {
                    int end = text.indexOf(q, pos + 1);
                    if (end == -1) {
                        throw error("Unterminated value of attribute " + name + ".");
                    }
                    value = text.substring(pos + 1, end);
                    advanceTo(end + 1);
                } else {
                    int start = pos;
                    // An unquoted value ends at whitespace, > or />, so <a x=1/> gives x the value
                    // 1.
                    while (pos < text.length() && !Character.isWhitespace(text.charAt(pos)) && text.charAt(pos) != '>' && !text.startsWith("/>", pos)) {
                        pos++;
                    }
                    value = text.substring(start, pos);
                }
            }
            node.attributes.add(new TagAttribute(name, decode(value)));
        }
        // The tag is bound now, before any child or body text of the element has been read.
        attach(parent, node);
        // A self-closing element is never pushed, so it gets no children.
        if (!empty) {
            open.push(new Frame(node));
        }
    }

    /** Binds the element's tag and adds it to its parent, or chains an else/elseif. */
    private void attach(Frame parent, TagNode node) throws TagException {
        Object tag = TagRegistry.create(node);
        node.tag = tag;
        // A directive goes to the document's list to be acted on before the run. Its node keeps no
        // tag, though it is still added to the tree unless it is also a branch.
        if (tag instanceof ScriptDirective) {
            document.directives.add((ScriptDirective) tag);
            node.tag = null;
        }
        if (tag instanceof BranchTag) {
            // An else or elseif with no open chain in its parent, for example as the first child
            // or after a plain element, is rejected.
            if (parent.chain == null) {
                throw new TagException(node.name, node.name + " must follow an if or elseif.", node);
            }
            // The branch joins the chain instead of the parent's children. A branch whose
            // isConditional is true keeps the chain open for another branch, and any other branch
            // ends it. So if, elseif, else is accepted, and a second else fails.
            parent.chain.addChainedNode(node);
            parent.chain = ((BranchTag) tag).isConditional() ? (ChainedTag) tag : null;
            return;
        }
        // Every other element ends any chain, and a ChainedTag starts a new one.
        parent.chain = tag instanceof ChainedTag ? (ChainedTag) tag : null;
        if (parent.node == null) {
            document.nodes.add(node);
        } else {
            parent.node.getChildren().add(node);
        }
    }

    /**
     * Decodes the five named XML entities and decimal or hex character references; any other
     * reference is left as written, & included.
     */
    private static String decode(String s) {
        if (s.indexOf('&') == -1) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The reference runs from & to the next ;, so "& x;" is tried as the entity " x" and
            // kept literally.
            int semi = c == '&' ? s.indexOf(';', i) : -1;
            if (semi == -1) {
                sb.append(c);
                continue;
            }
            String entity = s.substring(i + 1, semi);
            String r = entity.equals("lt") ? "<" : entity.equals("gt") ? ">" : entity.equals("amp") ? "&"
                    : entity.equals("quot") ? "\"" : entity.equals("apos") ? "'" : null;
            try {
                if (r == null && entity.startsWith("#x")) {
                    // &#x3C; and &#60; both give <; the number is cast to a single char.
                    r = String.valueOf((char) Integer.parseInt(entity.substring(2), 16));
                } else if (r == null && entity.startsWith("#")) {
                    r = String.valueOf((char) Integer.parseInt(entity.substring(1)));
                }
            } catch (NumberFormatException e) {
                // Bad digits, as in &#xZZ;, make the reference literal text.
                r = null;
            }
            if (r == null) {
                sb.append(c);
            } else {
                sb.append(r);
                // Jumps to the ;, which the loop increment then passes.
                i = semi;
            }
        }
        return sb.toString();
    }
}
