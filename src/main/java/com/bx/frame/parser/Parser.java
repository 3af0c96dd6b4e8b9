package com.bx.frame.parser;

public class Parser {

    private static final Parser INSTANCE = new Parser();

    public static Parser getSingleton() {
        return INSTANCE;
    }

    /** A new entity filled from the JSON text, or null when the text doesn't parse. */
    public <T extends ServiceBaseEntity> T getParserServiceEntity(Class<T> cls, String json) {
        try {
            T entity = cls.newInstance();
            return entity.parserJson(json) ? entity : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
