/*
 * MyBatis mapper over t_sec_app that plays a caller's DAO in the history tests. The class
 * annotation gives the history layer the table name, the id property and the select method used to
 * read a row. The methods cover an insert with a generated key, single and list updates, an update
 * marked to be left out of history, and an update whose own annotation looks the row up by app_id
 * instead.
 */
package com.mitetia.ftcsp.user.history.dao;

import com.mitetia.ftcsp.user.auto.model.SecApp;
import com.mitetia.ftcsp.user.history.anno.IgnoreHistory;
import com.mitetia.ftcsp.user.history.anno.NeedSaveHistoryInClass;
import com.mitetia.ftcsp.user.history.anno.NeedSaveHistoryInMethod;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/** A DAO of the library's caller. */
@NeedSaveHistoryInClass(tableName = "t_sec_app", dataIdName = "id", methodName = "selectById")
public interface HistoryTestDao {

    /**
     * The generated key is written back into app.id, which the tests then expect as the logged
     * dataId.
     */
    @Insert("insert into t_sec_app (app_id, app_name) values (#{appId}, #{appName})")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(SecApp app);

    @Update("update t_sec_app set app_name = #{appName} where id = #{id}")
    int updateName(SecApp app);

    /**
     * Runs one update per list element in a single script joined by semicolons; the tests expect 1
     * as the result for two rows.
     */
    @Update("<script><foreach collection='list' item='app' separator=';'>update t_sec_app set app_name = #{app.appName} where id = #{app.id}</foreach></script>")
    int updateNames(List<SecApp> apps);

    /**
     * Same statement as updateName, so a test can change a row without a history record and
     * compare the two.
     */
    @IgnoreHistory
    @Update("update t_sec_app set app_name = #{appName} where id = #{id}")
    int updateQuietly(SecApp app);

    /**
     * Replaces the class-level lookup for this method: the row is read by the appId parameter
     * through selectByAppId rather than by id.
     */
    @NeedSaveHistoryInMethod(queryIdName = "appId", queryMethod = "selectByAppId")
    @Update("update t_sec_app set app_name = #{name} where app_id = #{appId}")
    int updateByAppId(@Param("appId") String appId, @Param("name") String name);

    @Select("select * from t_sec_app where id = #{id}")
    SecApp selectById(Long id);

    @Select("select * from t_sec_app where app_id = #{appId}")
    SecApp selectByAppId(String appId);
}
