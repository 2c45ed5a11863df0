package com.mitetia.ftcsp.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mitetia.open.user.vo.sync.SyncPage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * The data-layer tests: mappers through UserConfig on the machine's MariaDB, and what they share.
 */
@SpringJUnitConfig(UserConfig.class)
public abstract class MapperTest {

    @Autowired
    private DataSource dataSource;

    protected JdbcTemplate jdbc() {
        return new JdbcTemplate(dataSource);
    }

    protected void clear(String... tables) {
        for (String table : tables) {
            jdbc().update("delete from " + table);
        }
    }

    /** A bean of type with the given property, value pairs set. */
    protected static <T> T make(Class<T> type, Object... properties) {
        T bean = BeanUtils.instantiateClass(type);
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        for (int i = 0; i < properties.length; i += 2) {
            wrapper.setPropertyValue((String) properties[i], properties[i + 1]);
        }
        return bean;
    }

    /** The property of each row, in order. */
    protected static List<Object> pick(Collection<?> rows, String property) {
        return rows.stream().map(row -> new BeanWrapperImpl(row).getPropertyValue(property)).collect(Collectors.toList());
    }

    /** Page pageNo of pageSize rows updated from now + fromDays to now + toDays. */
    protected static SyncPage window(int fromDays, int toDays, int pageNo, int pageSize) {
        long day = 86_400_000L;
        long now = System.currentTimeMillis();
        return make(SyncPage.class, "startTime", new Date(now + fromDays * day), "endTime", new Date(now + toDays * day),
                "pageNo", pageNo, "pageSize", pageSize);
    }

    /**
     * Runs the six generated statements of an auto mapper: full and partial are inserted and read back,
     * full's row gets property = value selectively, then partial's values whole, and is deleted.
     */
    protected static void checkGenerated(Object mapper, Object full, Object partial, String property, Object value)
            throws Exception {
        String key = full.getClass().getDeclaredFields()[0].getName();
        assertEquals(1, call(mapper, "insert", full));
        assertEquals(1, call(mapper, "insertSelective", partial));
        Object id = new BeanWrapperImpl(full).getPropertyValue(key);
        assertEquals(full, call(mapper, "selectByPrimaryKey", id));
        assertEquals(partial, call(mapper, "selectByPrimaryKey", new BeanWrapperImpl(partial).getPropertyValue(key)));
        assertEquals(1, call(mapper, "updateByPrimaryKeySelective", make(full.getClass(), key, id, property, value)));
        new BeanWrapperImpl(full).setPropertyValue(property, value);
        assertEquals(full, call(mapper, "selectByPrimaryKey", id));
        Object whole = make(partial.getClass());
        BeanUtils.copyProperties(partial, whole);
        new BeanWrapperImpl(whole).setPropertyValue(key, id);
        assertEquals(1, call(mapper, "updateByPrimaryKey", whole));
        assertEquals(whole, call(mapper, "selectByPrimaryKey", id));
        assertEquals(1, call(mapper, "deleteByPrimaryKey", id));
        assertNull(call(mapper, "selectByPrimaryKey", id));
    }

    private static Object call(Object mapper, String name, Object argument) throws Exception {
        for (Method method : mapper.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                try {
                    return method.invoke(mapper, argument);
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
