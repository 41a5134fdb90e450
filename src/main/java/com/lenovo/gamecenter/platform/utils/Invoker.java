/*
 * Calls methods by name through reflection and returns null instead of throwing when the class or
 * method cannot be found or the call fails. Both invoke overloads first use hasMethod as a
 * name-only gate on the class's own declared methods. Then they resolve the exact public signature
 * with getMethod.
 */
package com.lenovo.gamecenter.platform.utils;

import android.util.Log;

import java.lang.reflect.Method;

public class Invoker {
    private Invoker() {
        /* Cannot be instantiated */
    }

    /**
     * Matches by name alone, across any parameter list and visibility, but only among methods
     * declared by clazz itself, not inherited ones.
     */
    public final static boolean hasMethod(Class<?> clazz, String name) {
        boolean exsits = false;
        
        Method[] m = clazz.getDeclaredMethods();
        for (Method tm : m) {
            if (tm.getName().equals(name)) {
                exsits = true;
                break;
            }
        }
        return exsits;
    }
    
    public final static Object invoke(Object obj, String methodName,
            Class<?>[] parameterTypes, Object[] parameterValues) {
        
        // A method inherited from a superclass fails this gate even when public; a null result
        // also comes back when the invoked method returns null or is void.
        if (hasMethod(obj.getClass(), methodName)) {
        	try {
    			Method method = obj.getClass()
    					.getMethod(methodName, parameterTypes);
    			return method.invoke(obj, parameterValues);
    		} catch (Exception e) {
    			Log.e("gw", "[ERROR] can not invoke: " + methodName + e.getMessage());
    		}
        }
    	return null;
    }

    /**
     * 调用指定的类的指定静态方法，隐藏 Reflect 的细节
     * 
     * @param calzzStr
     *            类名
     * @param methodName
     *            静态方法名
     * @param parameterTypes
     *            方法签名，参数类型
     * @param parameterValues
     *            方法参数值
     * @return 方法返回值
     */
    public final static Object invoke(String calzzStr, String methodName,
            Class<?>[] parameterTypes, Object[] parameterValues) {
        Class<?> clazz;
        try {
            clazz = Class.forName(calzzStr);
            if (hasMethod(clazz, methodName)) {
                Method method = clazz.getMethod(methodName, parameterTypes);
                // For a static method the receiver argument is ignored, so passing the Class
                // object works.
                return method.invoke(clazz, parameterValues);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
       
    }
}
