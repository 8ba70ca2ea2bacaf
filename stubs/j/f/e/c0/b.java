// Stand-in for com.google.gson.stream.JsonToken under R8's name j.f.e.c0.b: plain mirror of the real
// enum (mapped by name).
package j.f.e.c0;

public enum b {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
