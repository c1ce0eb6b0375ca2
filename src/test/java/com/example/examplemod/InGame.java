package com.example.examplemod;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.launchwrapper.Launch;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;

/**
 * Runs each test method in a new stand-in game: its class is loaded anew through the example's
 * launch class loader, so every class, the Gui patched by the coremod among them, loads as the
 * game loads it, with fresh state.
 */
public final class InGame extends BlockJUnit4ClassRunner {
    public InGame(Class<?> test) throws InitializationError {
        super(test);
    }

    @Override
    protected Statement methodInvoker(final FrameworkMethod method, Object test) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // A new launch loader for each method, so static state such as the mod's item and
                // channel starts unset in every test.
                Class<?> cls = Launch.newLoader().loadClass(method.getDeclaringClass().getName());
                try {
                    // Needs a public no-argument constructor and a public test method that takes
                    // no arguments.
                    cls.getMethod(method.getName()).invoke(cls.newInstance());
                } catch (InvocationTargetException e) {
                    // Rethrows the test's own failure, so JUnit reports the assertion rather than
                    // the reflection wrapper.
                    throw e.getCause();
                }
            }
        };
    }
}
