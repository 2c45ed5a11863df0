/*
 * Records per-row history for DAO writes by wrapping `insert*`, `update*` and `unbind*` DAO
 * methods in AspectJ around advice. Only DAO classes annotated `NeedSaveHistoryInClass` are
 * recorded. Updates first read each row's current state through a query method found on a Spring
 * bean of the DAO's type, then run the DAO call; inserts run the call first. When the call returns
 * 1, the thread-held `UserHistoryData` is filled with the operation type and annotation values and
 * handed to a shared bounded pool. There, `historyRecord` queues one task per item; each task
 * polls the query method for the after-state and saves a copy with a new id through
 * `UserHistoryPrint`.
 */
package com.mitetia.ftcsp.user.history.fitter;

import com.mitetia.ftcsp.common.core.id.IdGenerator;
import com.mitetia.ftcsp.common.core.util.Jackson;
import com.mitetia.ftcsp.common.core.util.Loggers;
import com.mitetia.ftcsp.user.history.Service.HistoryService;
import com.mitetia.ftcsp.user.history.anno.IgnoreHistory;
import com.mitetia.ftcsp.user.history.anno.NeedSaveHistoryInClass;
import com.mitetia.ftcsp.user.history.anno.NeedSaveHistoryInMethod;
import com.mitetia.ftcsp.user.history.bean.UserHistoryData;
import com.mitetia.ftcsp.user.history.constants.HistoryConstant;
import com.mitetia.ftcsp.user.history.logprint.UserHistoryPrint;
import com.mitetia.ftcsp.user.history.utils.AopUtils;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.experimental.Accessors;
import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * @description 数据库增改操作切面类，对全局的创建的数据库操作进行管理
 */
@Aspect
@Component
public class HistoryFitter {

    private Logger logger = Loggers.make();

    /**
     * Matches insert* methods on any dao package two levels under com.mitetia.ftcsp.
     */
    @Pointcut("execution(* com.mitetia.ftcsp.*.*.dao.*.insert*(..))")
    public void insertFitterPoint() {
    }

    /**
     * `update*` applies to every module's dao package, while `unbind*` is matched only under
     * `user` modules.
     */
    @Pointcut("execution(* com.mitetia.ftcsp.*.*.dao.*.update*(..)) || execution(* com.mitetia.ftcsp.user.*.dao.*.unbind*(..))")
    public void updateFitterPoint() {
    }

    /**
     * 创建线程池的并设置其他的基本参数
     */
    private ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("HistoryFitter-Thread-Pool-%d")
            .setDaemon(true).setUncaughtExceptionHandler((thread, e) -> logger.error("在[{}]线程中写入历史出错", thread.getName(), e))
            .build();
    /**
     * Core threads equal the CPU count and extra threads up to 50 start only once the fair
     * 1000-slot queue is full. Idle extras end after one minute. Beyond that, execute throws
     * RejectedExecutionException. Daemon threads do not hold the JVM open, so queued history may
     * never run.
     */
    private ExecutorService executorService =new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), 50,
            1, TimeUnit.MINUTES, new ArrayBlockingQueue(1000, true),threadFactory );

    /**
     * Used to find beans of the DAO's own type that carry the query method.
     */
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Supplies the `historyId` of each saved record.
     */
    @Autowired
    private IdGenerator idGenerator;
    /**
     * Persists each finished history record.
     */
    @Autowired
    private UserHistoryPrint userHistoryPrint;

    /**
     * 拦截各模块dao层下以insert开头的方法。
     * <p>
     * 需要在dao类上加@NeedSaveHistoryInClass注解才会记录历史，
     * 插入成功（返回值为1）后异步查询插入后的数据并写入历史记录。
     *
     * @param pjp 切点
     * @throws Throwable
     */
    @Around("insertFitterPoint()")
    public Object insertFitter(ProceedingJoinPoint pjp) throws Throwable {

        // The arguments are passed back to `proceed` unchanged and reused below to pull out the
        // written rows.
        Object[] args = pjp.getArgs();
        Class declaringType = pjp.getSignature().getDeclaringType();
        String className = declaringType.getName();

        // 执行具体的数据库操作
        int result = (int) pjp.proceed(args);

        // The `(int)` cast needs the DAO to return an `int`/`Integer`. Only a result of exactly 1
        // is recorded, so a batch insert returning 3 records nothing.
        if (result == 1) {
            try {
                // The annotation is checked only after `proceed`, so the insert itself always
                // runs.
                NeedSaveHistoryInClass annotation = (NeedSaveHistoryInClass)declaringType.getAnnotation(NeedSaveHistoryInClass.class);
                if (annotation == null) {
                    return result;
                }
                //校验入参，如果不是map类型或者不满足需求直接返回退出
                AopUtils.validArgs(args);

                //获取用户线程变量中的数据
                UserHistoryData history = HistoryService.getHistoryThreadDate();

                history.setOperationType(HistoryConstant.operationType.INSERT);

                //封装注解中的信息
                setAnnoAttr(history,annotation);

                //插入类型的操作不需要获取操作前数据，因此我们在操作后的数据直接封装
                List<Map<String, Object>> mapList = AopUtils.getMapObjFromArgs(args[0]);

                // The caller gets `result` without waiting. If 50 threads are busy and the
                // 1000-slot queue is full, `execute` throws `RejectedExecutionException`, which
                // the catch below logs.
                executorService.execute(() -> {
                    // The query method always comes from the class annotation's `methodName`,
                    // since inserts read no `NeedSaveHistoryInMethod`. Passing null before-data
                    // and a null id name makes `historyRecord` write empty before-data and use the
                    // class annotation's id name.
                    BeanAndMethod beanAndMethod = getTargetBean(declaringType, history.getQueryMethod());

                    if (beanAndMethod.getBean() == null) {
                        logger.error("在[{}]类中，找不到根据queryDataId查询数据的bean和方法,表名为[{}]，queryDataId属性名为[{}],方法名[{}]", className,annotation.tableName(), annotation.dataIdName(),annotation.methodName());
                    } else {
                        historyRecord(mapList, null, history, beanAndMethod.getBean(),
                                beanAndMethod.getMethod(), null);
                    }
                });
            } catch (Exception e) {
                logger.error("在[{}]类上执行写入历史操作库中出错，错误原因为[{}]", className, e);
            }
        }
        return result;
    }

    /**
     * Captures each row's state before the update, runs the update, then records before- and
     * after-data. `IgnoreHistory` on the method turns recording off.
     */
    @Around("updateFitterPoint()")
    public Object updateFitter(ProceedingJoinPoint pjp) throws Throwable {

        Object[] args = pjp.getArgs();
        Class declaringType = pjp.getSignature().getDeclaringType();
        String className = declaringType.getName();

        //获取类名上的注解NeedSaveHistoryInClass，
        NeedSaveHistoryInClass annotation = (NeedSaveHistoryInClass) declaringType.getAnnotation(NeedSaveHistoryInClass.class);

        Method aopMethod = AopUtils.getMethod(pjp);

        // These stay null unless the capture below runs, and the check after `proceed` relies on
        // that to decide whether to record.
        List<String> beforeOperationDataJsons = null;
        BeanAndMethod beanAndMethod = null;
        String queryDataIdName = null;
        String queryMethodName = null;
        IgnoreHistory ignoreHistoryAnnotation = null;
        if (annotation != null) {
            try {
                MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
                //获取方法上的注解，如果有IgnoreHistory注解则跳过后续的历史记录操作
                Method method = methodSignature.getMethod();
                ignoreHistoryAnnotation = method.getAnnotation(IgnoreHistory.class);
                // With `IgnoreHistory` present, `beanAndMethod` stays null and the check after
                // `proceed` skips recording.
                if (ignoreHistoryAnnotation!=null) {
                    //如果加了忽略历史，则跳过后续操作
                }else {
                    //如果没加上IgnoreHistory注解则执行如下操作

                    //获取方法上的注解NeedSaveHistoryInMethod，如果没有找到则默认用NeedSaveHistoryInClass获取的内容
                    NeedSaveHistoryInMethod methodAnnotation = method.getAnnotation(NeedSaveHistoryInMethod.class);

                    queryMethodName = annotation.methodName();
                    queryDataIdName = annotation.dataIdName();

                    // The method annotation replaces both the query method and the id name
                    // together.
                    if (methodAnnotation != null) {
                        queryMethodName = methodAnnotation.queryMethod();
                        queryDataIdName = methodAnnotation.queryIdName();
                    }

                    // Gets exactly one entry per item from `assembleBody` (JSON or null), so
                    // `historyRecord` can pair them by index. For example, items
                    // `[{id:5},{name:x}]` give `[json of row 5, null]`.
                    beforeOperationDataJsons = Lists.newArrayList();
                    beanAndMethod = getTargetBean(declaringType, queryMethodName);
                    Object targetBean = beanAndMethod.getBean();
                    Method targetMethod = beanAndMethod.getMethod();

                    // With no matching bean the before-list stays empty and nothing is recorded
                    // after `proceed`.
                    if (targetBean == null) {
                        if (logger.isErrorEnabled())
                            logger.error("在[{}]类中，找不到根据queryDataId查询数据的bean和方法,表名为[{}]，queryDataId属性名为[{}],方法名[{}]", className, annotation.tableName(), queryDataIdName,queryMethodName);
                    } else {
                        //装配请求入参数据内容
                        List<Map<String, Object>> mapList = AopUtils.assembleBody(aopMethod, args);
                        for (Map<String, Object> map : mapList) {
                            //获取当前的id的内容
                            Object dataId = map.getOrDefault(queryDataIdName, null);
                            if (dataId != null) {
                                try {
                                    // The query method is invoked with the single id, so it must
                                    // take exactly one parameter. A failed query adds null to keep
                                    // the index pairing.
                                    Object result = targetMethod.invoke(targetBean, dataId);
                                    beforeOperationDataJsons.add(Jackson.toJson(result));
                                } catch (Exception e) {
                                    beforeOperationDataJsons.add(null);
                                }
                            } else {
                                beforeOperationDataJsons.add(null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                logger.error("备份用户历史数据，查询执行之前的数据异常，异常原因为[{}]，在[{}]类中，找不到根据queryDataId查询数据的bean和方法,表名为[{}]，queryDataId属性名为[{}],方法名[{}]",e ,className, annotation.tableName(), queryDataIdName,queryMethodName);
            }
        }

        //执行具体的数据库操作
        int result = (int)pjp.proceed(args);

        // The constant's value 1 is compared as an affected-row count, so only a result of 1 is
        // recorded.
        if (result == HistoryConstant.operationType.INSERT) {
            try {
                if (annotation != null && ignoreHistoryAnnotation ==null && beanAndMethod.getBean() != null) {
                    //获取用户线程变量中的数据
                    UserHistoryData history = HistoryService.getHistoryThreadDate();

                    history.setOperationType(HistoryConstant.operationType.UPDATE);

                    //封装注解中的信息
                    setAnnoAttr(history, annotation);

                    // Rebuilt from the same method and arguments. The pairing with the before-list
                    // relies on `assembleBody` returning the items in the same order both times.
                    List<Map<String, Object>> mapList = AopUtils.assembleBody(aopMethod, args);

                    // Effectively final copies are needed because the lambda cannot capture the
                    // reassigned originals.
                    BeanAndMethod finalBeanAndMethod = beanAndMethod;
                    List<String> finalBeforeOperationDataJsons = beforeOperationDataJsons;
                    String finalQueryDataIdName = queryDataIdName;
                    executorService.execute(() ->{
                        historyRecord(mapList, finalBeforeOperationDataJsons, history, finalBeanAndMethod.getBean(), finalBeanAndMethod.getMethod(), finalQueryDataIdName);
                    });
                }
            } catch (Exception e) {
                logger.error("备份用户历史数据，查询执行之后的数据异常，异常原因为[{}]，在[{}]类中，找不到根据queryDataId查询数据的bean和方法,表名为[{}]，queryDataId属性名为[{}],方法名[{}]",e ,className, annotation.tableName(), queryDataIdName,queryMethodName);
            }
        }
        return result;
    }

    /**
     * 获取需要调用类中的bean和方法
     */
    private BeanAndMethod getTargetBean(Class declaringType, String queryMethodName) {
        // Both stay null when no bean has the method. When several beans do, the last one in the
        // map's iteration order wins.
        Method targetMethod = null;
        Object targetBean = null;
        //获取所有的该类型的bean
        Map beansOfType = applicationContext.getBeansOfType(declaringType);
        Set<String> beanKeySet = beansOfType.keySet();
        for (String beanKey : beanKeySet) {
            //获取对象
            Object bean = beansOfType.get(beanKey);
            //获取查询的方法
            Method method = getTargetMethod(bean, queryMethodName);
            if (method != null) {
                targetBean = bean;
                targetMethod = method;
            }
        }
        return new BeanAndMethod(targetBean, targetMethod);
    }

    /**
     * 从目标对象中，获取查询数据库的方法。
     *
     * @param targetBean  获取的对象bean
     * @param targetMethodName 方法名
     * @return 找到的方法，找不到则返回null
     */
    private Method getTargetMethod(Object targetBean, String targetMethodName) {
        // Only methods declared directly on the bean's runtime class are searched, not inherited
        // ones. The first name match is returned, so overloads of the same name are not told
        // apart.
        Method[] declaredMethods = targetBean.getClass().getDeclaredMethods();
        for (int i = 0; i < declaredMethods.length; i++) {
            Method declaredMethod = declaredMethods[i];
            String methodName = declaredMethod.getName();
            // The match ignores case, so `getById` matches `GETBYID`. A null name matches nothing,
            // giving null.
            if (methodName.equalsIgnoreCase(targetMethodName)) {
                return declaredMethod;
            }
        }
        return null;
    }


    /**
     * 用异步的方法，将数据插入历史数据库
     *
     * @param queryDataIdName          查询dataId的对象名
     */
    private void historyRecord(List<Map<String, Object>> list, List<String> beforeOperationDataJsons, UserHistoryData sharedHistory, Object targetBean, Method targetMethod, String queryDataIdName) {
        // Index `i` pairs each item with the before-list entry at the same position.
        for (int i = 0; i < list.size(); i++) {
            // Each item gets its own copy, so its before-data, after-data and id stay its own.
            UserHistoryData history = new UserHistoryData();
            // Each item gets its own copy of the shared annotation and thread data.
            BeanUtils.copyProperties(sharedHistory, history);
            Map<String, Object> map = list.get(i);

            //默认使用类注解中定义的主键名
            String dataIdNameToUse = history.getDataIdName();

            //如果传入了查询列名，则优先使用传入的列名
            if (StringUtils.isNotBlank(queryDataIdName)) {
                dataIdNameToUse = queryDataIdName;
            }

            // An item without an id is skipped. Its before-entry is simply passed over, and `i`
            // still advances, so the later pairs stay aligned.
            Object queryDataId = map.get(dataIdNameToUse);
            if (queryDataId == null) {
                continue;
            }

            //设置操作前的数据
            if (beforeOperationDataJsons != null) {
                // Assumes the before-list is at least as long as `list`, which the update path
                // builds one-for-one.
                String beforeJson = beforeOperationDataJsons.get(i);
                history.setOperationBeforeData(beforeJson == null ? "" : beforeJson);
            } else {
                history.setOperationBeforeData("");
            }

            //设置操作后的数据
            executorService.execute(() ->{
                Object dataId = null;
                // This can block the pool thread for up to 12 seconds of sleeping.
                Object object = queryOperationData(queryDataId, targetBean, targetMethod);
                if (object == null) {
                    history.setOperationAfterData("");

                    //这些状态已经无法再查到记录
                    dataId = queryDataId;
                }else {
                    String operationAfterDataJson = Jackson.toJson(object);
                    history.setOperationAfterData(operationAfterDataJson);

                    Map<String, Object> resultMap = Jackson.jsonToMap(operationAfterDataJson);
                    // The stored id is read from the result by the class annotation's id name,
                    // which may differ from dataIdNameToUse; a result without it keeps queryDataId.
                    dataId = resultMap.getOrDefault(history.getDataIdName(), null);
                }

                // `queryDataId` was checked non-null above, so `toString` never sees null here.
                history.setDataId((dataId == null ? queryDataId : dataId).toString());

                // A fresh copy receives the new id, so the record passed to `saveHistory` is
                // separate from the per-item copy.
                UserHistoryData userHistoryData = new UserHistoryData();
                BeanUtils.copyProperties(history, userHistoryData);
                userHistoryData.setHistoryId(idGenerator.getLong());

                if (logger.isDebugEnabled()) {
                    logger.debug("记录历史数据开始，数据为{}", Jackson.toJson(userHistoryData));
                }
                //记录用户操作到数据库
                userHistoryPrint.saveHistory(userHistoryData);
            });

        }
    }

    /**
     * 查询数据库查询需要执行的数据记录，并且进行数据同步处理
     *
     * @return 查询到的数据，查询不到则返回null
     */
    private Object queryOperationData(Object queryDataId, Object targetBean, Method targetMethod) {
        // The loop sleeps, then queries, and only stops early when a later pass sees a result.
        // Trace: sleep 2s then query, sleep 4s then query, sleep 6s then query, after which
        // `sleepTime` is 8 and the loop ends. That is three attempts over 12 seconds, and the
        // first query comes only after 2 seconds even if the row already exists.
        int sleepTime = 2;
        Object result = null;
        while (sleepTime <= 6) {
            if(result != null) {
                return result;
            }
            try {
                //暂停当前线程执行
                Thread.sleep(sleepTime * 1000);
                sleepTime += 2;
            } catch (InterruptedException e) {
                // An interrupt ends polling by throwing. Inside a pool task this reaches the
                // thread factory's uncaught-exception handler and no history is saved.
                throw new RuntimeException("同步异常，异常原因为{}", e);
            }

            try {
                //反射获取结果
                result = targetMethod.invoke(targetBean, queryDataId);
            } catch (Exception e) {
                // A failed call leaves `result` null, so the next pass sleeps longer and tries
                // again.
                logger.error("反射获取目标方法返回值报错，错误原因[{}]", e.getMessage());

            }
        }
        if (result == null) {
            logger.info("数据没有查询到数据，可能事务回盾了，无需同步");
        }
        return result;
    }

    /**
     * 将注解中的值设置到历史数据中
     */
    private void setAnnoAttr(UserHistoryData history, NeedSaveHistoryInClass annotation) {
        // Always copies the class annotation's values. For updates, a method-level id name
        // override reaches `historyRecord` separately as `queryDataIdName`.
        String tableName = annotation.tableName();
        String dataIdName = annotation.dataIdName();
        String queryMethod = annotation.methodName();

        history.setTableName(tableName);
        history.setDataIdName(dataIdName);
        history.setQueryMethod(queryMethod);
    }

    @Data
    @Accessors(chain = true)
    private class BeanAndMethod {
        private Object bean;
        private Method method;

        public BeanAndMethod(Object bean, Method method) {
            this.bean = bean;
            this.method = method;
        }
    }
}
