/*
 * A shared parser factory that reports ParsedMessage as both its object class and its
 * implementation class, and wraps each given CloneableNode in a new ParsedMessageWrapper.
 */
package unnamed;

import java.util.logging.Logger;

public final class MessageParserFactory implements ParserFunction {
    public static final Logger LOGGER = Logger.getLogger(MessageParserFactory.class.getName());
    public static final MessageParserFactory INSTANCE = new MessageParserFactory();

    @Override
    public final Class getObjectClass() {
        return ParsedMessage.class;
    }

    @Override
    public final Class getImplClass() {
        return ParsedMessage.class;
    }

    @Override
    public final Object createInstance(CloneableNode node) {
        return new ParsedMessageWrapper(node);
    }
}
