package com.ixvevel.abyssmana.util.capability;

/**
 * "这"接口，常用于实现一种内部对外部引用的多实现样式。<br>
 * 否则将产生一些“this作用域”带来的实现问题：变量产生覆盖混乱/或者当需要限定this作用域时只能创建新的实例
 * @param <T> this
 */
public interface IThis<T> {
    /**
     * Returns the outer instance, so inner code can reach it without a shadowed this.
     */
    T getThis();
}
