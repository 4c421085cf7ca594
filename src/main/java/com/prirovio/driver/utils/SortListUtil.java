/*
 * Sorts a list in place by fields of its elements read through reflection, and returns that same
 * list. Each comparison looks the field up on the first element's class and makes it accessible.
 * It then picks a comparison by the field's declared type: primitive int, double, long or float,
 * then Date, then any Comparable, and otherwise the String.valueOf text. The multi-field overload
 * runs one stable Collections.sort per field, last field first, so the first field ends up as the
 * primary key. Reflection failures are printed and the pair counts as equal.
 */
package com.prirovio.driver.utils;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 功能：对List内的对象属性进行排序<br>
 * 说明：所有可以使用Collections.sort()方法的地方均可以使用此方法进行排序<br>
 *
 */
public class SortListUtil {
    //默认升序（正序）
    public static final String ASC = "asc";
    //降序（倒序）
    public static final String DESC = "desc";

    /**
     * 名称：sort(List<?> list,final String field)<br>
     * 功能：对List内的对象属性进行排序<br>
     *
     * @param list  带排序列表
     * @param field 排序字段(实体类属性名)
     */
    public static List<?> sort(List<?> list, final String field) {
        // Passing null as the order means the reversal check never fires, so this overload always
        // sorts ascending.
        return sort(list, field, null);
    }

    /**
     * 名称：sort(List<?> list,final String field, final String sort)<br>
     * 功能：对List内的对象属性进行排序<br>
     *
     * @param list  带排序列表
     * @param field 排序字段(实体类属性名)
     * @param sort  排序方式(asc/desc)
     */
    public static List<?> sort(List<?> list, final String field, final String sort) {

        // Collections.sort reorders the caller's list itself, and the returned reference is that
        // same list, so ignoring the return value loses nothing.
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                int ret = 0;
                try {
                    // The field must be declared on a's own runtime class. An inherited field
                    // throws NoSuchFieldException, and if b's class lacks the field, f.get(b)
                    // throws IllegalArgumentException.
                    Field f = a.getClass().getDeclaredField(field);
                    f.setAccessible(true);
                    Class<?> type = f.getType();

                    // Only true primitives match these branches. A boxed Integer field fails
                    // int.class and reaches the Comparable branch, since Integer implements
                    // Comparable.
                    if (type == int.class) {
                        ret = Integer.valueOf(f.getInt(a)).compareTo(Integer.valueOf(f.getInt(b)));
                    } else if (type == double.class) {
                        ret = Double.valueOf(f.getDouble(a)).compareTo(Double.valueOf(f.getDouble(b)));
                    } else if (type == long.class) {
                        ret = Long.valueOf(f.getLong(a)).compareTo(Long.valueOf(f.getLong(b)));
                    } else if (type == float.class) {
                        ret = Float.valueOf(f.getFloat(a)).compareTo(Float.valueOf(f.getFloat(b)));
                    } else if (type == Date.class) {
                        // A null Date in a throws NullPointerException, which the catch-all below
                        // absorbs, so that pair compares as equal.
                        ret = ((Date) f.get(a)).compareTo((Date) f.get(b));
                    } else if (isImplementsOf(type, Comparable.class)) {
                        // String fields land here and sort lexicographically by UTF-16 code unit.
                        ret = ((Comparable<Object>) f.get(a)).compareTo((Comparable<Object>) f.get(b));
                    } else {
                        // Types with no Comparable anywhere in their hierarchy fall through to
                        // text comparison. This includes the short, byte, char and boolean
                        // primitives, whose classes report no interfaces. For example, a short 10
                        // sorts before 9 because "10" precedes "9".
                        ret = String.valueOf(f.get(a)).compareTo(String.valueOf(f.get(b)));
                    }
                } catch (Exception e) {
                    // Whatever failed, ret is still 0, so the pair is reported equal and the sort
                    // carries on.
                    e.printStackTrace();
                }
                // The order is matched case-insensitively against "desc"; null, "asc" or any other
                // text keeps ascending order.
                if (sort != null && sort.toLowerCase().equals(DESC)) {
                    // 如果有设定desc，则颠倒排序
                    ret = -ret;
                }

                return ret;
            }
        });

        return list;
    }


    /**
     * 名称：sort(List<?> list,final String[] fields, final String[] sorts)<br>
     * 功能：按照多个属性一次进行排序<br>
     *
     * @param list   带排序列表
     * @param fields 排序字段(多个实体类属性名)
     * @param sorts  排序方式(asc/desc集合;与fields对应)
     */
    public static List<?> sort(List<?> list, final String[] fields, final String[] sorts) {
        // A null or empty fields array leaves the list untouched; it is returned as given.
        if (fields != null && fields.length > 0) {
            // Fields are applied last to first. With fields {"age","name"}, the list is sorted by
            // name, then by age. Because Collections.sort is stable, elements of equal age keep
            // their name order.
            for (int i = fields.length - 1; i >= 0; i--) {
                final String field = fields[i];
                // A null sorts array, one shorter than fields, or a null entry defaults that field
                // to ASC; entries beyond the length of fields are ignored.
                final String sort = sorts != null && sorts.length > i && sorts[i] != null ? sorts[i] : ASC;
                // Each pass builds its own comparator capturing the current field and order
                // through the final locals.
                Collections.sort(list, new Comparator<Object>() {
                    @Override
                    public int compare(Object a, Object b) {
                        int ret = 0;
                        try {
                            Field f = a.getClass().getDeclaredField(field);
                            f.setAccessible(true);
                            Class<?> type = f.getType();

                            if (type == int.class) {
                                ret = Integer.valueOf(f.getInt(a)).compareTo(Integer.valueOf(f.getInt(b)));
                            } else if (type == double.class) {
                                ret = Double.valueOf(f.getDouble(a)).compareTo(Double.valueOf(f.getDouble(b)));
                            } else if (type == long.class) {
                                ret = Long.valueOf(f.getLong(a)).compareTo(Long.valueOf(f.getLong(b)));
                            } else if (type == float.class) {
                                ret = Float.valueOf(f.getFloat(a)).compareTo(Float.valueOf(f.getFloat(b)));
                            } else if (type == Date.class) {
                                ret = ((Date) f.get(a)).compareTo((Date) f.get(b));
                            } else if (isImplementsOf(type, Comparable.class)) {
                                ret = ((Comparable<Object>) f.get(a)).compareTo((Comparable<Object>) f.get(b));
                            } else {
                                ret = String.valueOf(f.get(a)).compareTo(String.valueOf(f.get(b)));
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        if (sort != null && sort.toLowerCase().equals(DESC)) {
                            // 如果有设定desc，则颠倒排序
                            ret = -ret;
                        }

                        return ret;
                    }
                });
            }
        }
        return list;
    }

    /**
     * Checks c's direct interfaces, each interface's superinterfaces recursively, then the
     * superclass chain, returning true on the first identity match with intf. Primitives and types
     * with no matching interface return false.
     */
    public static boolean isImplementsOf(Class<?> c, Class<?> intf) {
        boolean ret = false;
        Class<?>[] interfaces = c.getInterfaces();
        for (Class<?> clazz : interfaces) {
            if (clazz == intf) {
                ret = true;
            } else {
                ret = isImplementsOf(clazz, intf);
            }
            if (ret) {
                break;
            }
        }
        if (!ret && c.getSuperclass() != null) {
            ret = isImplementsOf(c.getSuperclass(), intf);
        }
        return ret;
    }


    /**
     * A sample entity for the sort methods. They read its private fields directly by declared name
     * (id, name, age, birthday), so the getters and setters are not used by the sort.
     */
    public static class Student {
        private int id;
        private String name;
        private int age;
        private Date birthday;

        public Student() {
        }

        public Student(int id, String name, int age, Date birthday) {
            this.id = id;
            this.name = name;
            this.age = age;
            this.birthday = birthday;
        }

        @Override
        public String toString() {
            return "Student [id=" + id + ", name=" + name + ", age=" + age
                    + ", birthday=" + birthday + "]";
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public Date getBirthday() {
            return birthday;
        }

        public void setBirthday(Date birthday) {
            this.birthday = birthday;
        }
    }

}
