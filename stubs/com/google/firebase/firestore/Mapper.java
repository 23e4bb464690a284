package com.google.firebase.firestore;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Firestore stand-in: maps the app's objects to the plain values the store keeps, and
 * back, the way the real client does. Bean getters (getX, isX) and public fields become fields
 * named x ("getRestaurantID" gives "restaurantID", "isWorking" gives "working"), enums are kept by
 * name(), a Date is kept, nested objects and lists become maps and lists. Getters of Android
 * framework types (a Bitmap logo) are not stored. An object is rebuilt through its no-argument
 * constructor and its setters or public fields, numbers converted to the property's type, enums
 * from their names, maps to objects and lists to lists of the setter's element type.
 */
final class Mapper {

    private Mapper() {
    }

    /**
     * The plain form of a value given to the store: Long or Double for numbers, and always a new
     * copy of maps, lists and dates, so this is also how the store copies its own values.
     */
    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof Enum) return ((Enum<?>) value).name();
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            // Any key becomes its String.valueOf here, while Firestore's mapper throws for a map
            // whose keys are not strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                map.put(String.valueOf(e.getKey()), toPlain(e.getValue()));
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(toPlain(item));
            return list;
        }
        // An array reaches this bean path and gives an empty map, since it has no getters or
        // public fields of its own; Firestore's mapper throws for arrays and asks for a List
        // instead.
        try {
            // Annotations such as @Exclude and @PropertyName are ignored here and in bean, unlike
            // Firestore's mapper, which honours them.
            for (Method getter : value.getClass().getMethods()) {
                String name = property(getter.getName(), "get", "is");
                if (name != null && getter.getParameterTypes().length == 0 && !Modifier.isStatic(getter.getModifiers())
                        && getter.getDeclaringClass() != Object.class && storable(getter.getReturnType()))
                    map.put(name, toPlain(getter.invoke(value)));
            }
            for (Field field : value.getClass().getFields())
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())
                        && storable(field.getType()))
                    map.put(field.getName(), toPlain(field.get(value)));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of " + value.getClass().getName(), e);
        }
        return map;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            return type.cast(convert(data, type));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Type type) throws ReflectiveOperationException {
        if (value == null) return null;
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            type = ((ParameterizedType) type).getRawType();
            if (value instanceof Map && Map.class.isAssignableFrom((Class<?>) type)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                    map.put((String) e.getKey(), convert(e.getValue(), arguments[1]));
                return map;
            }
            if (value instanceof List && Collection.class.isAssignableFrom((Class<?>) type)) {
                List<Object> list = new ArrayList<>();
                for (Object item : (List<?>) value) list.add(convert(item, arguments[0]));
                return list;
            }
        }
        if (!(type instanceof Class)) return toPlain(value);
        // The boxed class of a primitive, e.g. Integer for int.
        Class<?> c = ((Class<?>) type).isPrimitive()
                ? Array.get(Array.newInstance((Class<?>) type, 1), 0).getClass() : (Class<?>) type;
        if (value instanceof Number && Number.class.isAssignableFrom(c)) {
            Number number = (Number) value;
            // A long beyond the int range is cut down silently by intValue here, while Firestore's
            // mapper throws for a number out of the 32-bit range.
            if (c == Integer.class) return number.intValue();
            if (c == Long.class) return number.longValue();
            if (c == Double.class) return number.doubleValue();
            if (c == Float.class) return number.floatValue();
            return number;
        }
        if (c.isEnum() && value instanceof String) return enumValue(c, (String) value);
        if (value instanceof Map && !c.isInstance(value)) return bean((Map<?, ?>) value, c);
        if (c.isInstance(value)) return toPlain(value);
        throw new RuntimeException("Failed to convert a value of type " + value.getClass().getName()
                + " to " + c.getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }

    /** A new object of the class with the fields that have a setter or public field. */
    private static Object bean(Map<?, ?> data, Class<?> type) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object bean = constructor.newInstance();
        for (Map.Entry<?, ?> e : data.entrySet()) {
            for (Method setter : type.getMethods()) {
                if (setter.getParameterTypes().length == 1 && !Modifier.isStatic(setter.getModifiers())
                        && e.getKey().equals(property(setter.getName(), "set"))) {
                    Object value = convert(e.getValue(), setter.getGenericParameterTypes()[0]);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(bean, value);
                    break;
                }
            }
            for (Field field : type.getFields()) {
                if (field.getName().equals(e.getKey()) && !Modifier.isStatic(field.getModifiers())) {
                    Object value = convert(e.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) field.set(bean, value);
                }
            }
        }
        return bean;
    }

    /** "getRestaurantID" gives "restaurantID", "getURL" gives "url"; null without the prefix. */
    private static String property(String method, String... prefixes) {
        for (String prefix : prefixes) {
            if (method.startsWith(prefix) && method.length() > prefix.length()) {
                char[] name = method.substring(prefix.length()).toCharArray();
                for (int i = 0; i < name.length && Character.isUpperCase(name[i]); i++)
                    name[i] = Character.toLowerCase(name[i]);
                return new String(name);
            }
        }
        return null;
    }

    private static boolean storable(Class<?> type) {
        return type != void.class && !type.getName().startsWith("android.");
    }
}
