/*
 * Wraps one UnaryFunction in two roles. As an activity-result callback, it invokes the function
 * with the result. As a Mapper, it passes the function and the input to FortDataSourceImpl.o when
 * kind is 1, and to h otherwise.
 */
package app.login;

import androidx.activity.result.ActivityResult;

import com.lannotix.fortpaymentsdk.data.repository.datasource.FortDataSourceImpl;

import functions.UnaryFunction;

import mapping.Mapper;

public final class ResultCallback implements androidx.activity.result.ActivityResultCallback,Mapper
{
    public final int kind;
    public final UnaryFunction function;

    @Override
    public final void a(Object result) {
        // The result must be an ActivityResult, or the cast throws.
        function.invoke((ActivityResult) result);
    }

    public ResultCallback(UnaryFunction function,int kind)
    {
        this.kind=kind;
        this.function=function;
    }

    @Override
    public Object apply(Object o)
    {
        switch(kind){
            case 1:
                return FortDataSourceImpl.o(function,o);
            default:
                return FortDataSourceImpl.h(function, o);
        }
    }
}
