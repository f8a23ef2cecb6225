/*
 * Parses and evaluates rule expressions. toPostfix turns an infix string into a postfix token list
 * using an operator stack, and evaluate runs such a list on a value stack, resolving plain tokens
 * through the variable resolver. A single shared instance, built lazily in getInstance, holds the
 * operator and function tables that both passes read. The private constructor fills those tables
 * with the unary ! and fourteen binary operators, each binary one with a precedence. Both passes
 * take the same unescape flag, which controls how operand tokens are treated.
 */
package com.webengage.sdk.android.actions.rules.k;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ExpressionEvaluator {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * evaluator to other threads.
     */
    private static volatile ExpressionEvaluator instance;
    /**
     * Keyed by operator symbol. A later add with the same symbol replaces the earlier entry. The
     * accessor methods lock on the map itself.
     */
    private final Map<String, BinaryOperator> binaryOperators = new HashMap();
    /**
     * Turns every token that is not a function or an operator into a value during evaluate.
     */
    private VariableResolver variableResolver = new DefaultVariableResolver();
    private final Map<String, ValueFunction> functions = new HashMap();
    private final Map<String, UnaryOperator> unaryOperators = new HashMap();

    // Halves every run of backslashes in the input
    public String unescape(String input) {
        // Counts the current run of backslashes. A non-backslash character ends the run: the count
        // is halved, rounding down, and then spent as one b_2.b call per remaining unit before the
        // character is appended. For example, five backslashes followed by x give a count of 5,
        // halved to 2, so there are two calls and then x.
        int backslashCount = 0;
        String result = "";
        for (int index = 0; index < input.length(); index++) {
            char current = input.charAt(index);
            if (current == '\\') {
                backslashCount++;
            } else {
                backslashCount >>= 1;
                while (backslashCount != 0) {
                    backslashCount--;
                    result = androidx.activity.b_2.b(result, "\\");
                }
                result = result + current;
            }
        }
        // A run at the very end of the input has no closing character, so it is halved here
        // instead; a trailing run of 3 gives one call.
        for (int remaining = backslashCount >> 1; remaining != 0; remaining--) {
            result = androidx.activity.b_2.b(result, "\\");
        }
        return result;
    }

    public static ExpressionEvaluator getInstance() {
        // The unlocked read skips the lock once the instance exists. The second check inside the
        // lock stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (ExpressionEvaluator.class) {
                if (instance == null) {
                    instance = new ExpressionEvaluator();
                }
            }
        }
        return instance;
    }

    private void registerDefaults() {
        addUnaryOperator(new UnaryOperator("!") {
            @Override
            public Object apply(List<Object> args) {
                // A missing or null operand yields false. Otherwise the first element must be a
                // Boolean, or the cast throws ClassCastException. When evaluate passes a list from
                // the comma operator, only that list's first element is negated.
                if (args.size() == 0 || args.get(0) == null) {
                    return Boolean.valueOf(false);
                }
                return Boolean.valueOf(!((Boolean) args.get(0)).booleanValue());
            }
        });
        // The lowest possible precedence, so commas apply after every other operator. Both sides
        // are flattened when they are collections, so a, b, c yields one flat list [a, b, c]
        // whatever the grouping. evaluate hands such a list to a unary operator as its argument
        // list.
        addBinaryOperator(new BinaryOperator(",", Integer.MIN_VALUE) {
            @Override
            public Object apply(Object left, Object right) {
                ArrayList arrayList = new ArrayList();
                if (left instanceof Collection) {
                    arrayList.addAll((Collection) left);
                } else {
                    arrayList.add(left);
                }
                if (right instanceof Collection) {
                    arrayList.addAll((Collection) right);
                } else {
                    arrayList.add(right);
                }
                return arrayList;
            }
        });
        // The four comparisons share precedence 100 with == and !=, which places them above && and
        // || and below arithmetic. A null side gives false. Non-null sides must be Numbers and are
        // compared as doubles, so 2 >= 2.0 is true.
        addBinaryOperator(new BinaryOperator(">=", 100) {
            @Override
            public Object apply(Object left, Object right) {
                if (left == null || right == null) {
                    return Boolean.valueOf(false);
                }
                return Boolean.valueOf(Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) >= 0);
            }
        });
        addBinaryOperator(new BinaryOperator("<=", 100) {
            @Override
            public Object apply(Object left, Object right) {
                if (left == null || right == null) {
                    return Boolean.valueOf(false);
                }
                return Boolean.valueOf(Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) <= 0);
            }
        });
        addBinaryOperator(new BinaryOperator(">", 100) {
            @Override
            public Object apply(Object left, Object right) {
                if (left == null || right == null) {
                    return Boolean.valueOf(false);
                }
                return Boolean.valueOf(Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) > 0);
            }
        });
        addBinaryOperator(new BinaryOperator("<", 100) {
            @Override
            public Object apply(Object left, Object right) {
                if (left == null || right == null) {
                    return Boolean.valueOf(false);
                }
                return Boolean.valueOf(Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) < 0);
            }
        });
        addBinaryOperator(new BinaryOperator("&&", 10) {
            @Override
            public Object apply(Object left, Object right) {
                // A null on either side gives false. Sides with different simple class names also
                // give false, before any cast is made. Sides that match are cast to Boolean.
                if (left == null || right == null) {
                    return Boolean.valueOf(false);
                }
                if (left.getClass().getSimpleName().equalsIgnoreCase(right.getClass().getSimpleName())) {
                    return Boolean.valueOf(((Boolean) left).booleanValue() && ((Boolean) right).booleanValue());
                }
                return Boolean.valueOf(false);
            }
        });
        addBinaryOperator(new BinaryOperator("||", 9) {
            @Override
            public Object apply(Object left, Object right) {
                // The same checks as &&, so true || null is false: a null or mismatched side
                // outweighs a true one.
                if (left == null || right == null) {
                    return Boolean.valueOf(false);
                }
                if (left.getClass().getSimpleName().equalsIgnoreCase(right.getClass().getSimpleName())) {
                    return Boolean.valueOf(((Boolean) left).booleanValue() || ((Boolean) right).booleanValue());
                }
                return Boolean.valueOf(false);
            }
        });
        addBinaryOperator(new BinaryOperator("==", 100) {
            @Override
            public Object apply(Object left, Object right) {
                // Two nulls are equal, and one null is not. Numbers are compared as doubles, so
                // Integer 1 == Double 1.0 is true. Other values must share a simple class name and
                // are then compared by toString, so the String "1" and the Integer 1 are unequal.
                if (left == null && right == null) {
                    return Boolean.valueOf(true);
                }
                if (left != null) {
                    if (right == null) {
                        return Boolean.valueOf(false);
                    }
                    if ((left instanceof Number) && (right instanceof Number)) {
                        return Boolean.valueOf(Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) == 0);
                    } else if (!left.getClass().getSimpleName().equals(right.getClass().getSimpleName())) {
                        return Boolean.valueOf(false);
                    } else {
                        return Boolean.valueOf(left.toString().equals(right.toString()));
                    }
                } else {
                    return Boolean.valueOf(false);
                }
            }
        });
        addBinaryOperator(new BinaryOperator("!=", 100) {
            @Override
            public Object apply(Object left, Object right) {
                // Negates the == result looked up through the singleton, so null != null is false
                // and every rule of == carries over.
                return Boolean.valueOf(!((Boolean) getInstance().getBinaryOperator("==").apply(left, right)).booleanValue());
            }
        });
        addBinaryOperator(new BinaryOperator("+", 101) {
            @Override
            public Object apply(Object left, Object right) {
                // Adds two Numbers as a Double, so 2 + 3 gives 5.0. Any other non-null pair is
                // concatenated by toString, so "a" + 1 gives "a1". When one side is null, a String
                // on the other side is returned as it is and anything else gives null.
                if (left == null && right == null) {
                    return null;
                }
                if (left == null) {
                    if (right instanceof String) {
                        return right.toString();
                    }
                    return null;
                } else if (right == null) {
                    if (left instanceof String) {
                        return left.toString();
                    }
                    return null;
                } else if ((left instanceof Number) && (right instanceof Number)) {
                    return Double.valueOf(((Number) left).doubleValue() + ((Number) right).doubleValue());
                } else {
                    return left.toString() + right.toString();
                }
            }
        });
        // - shares precedence 101 with +, * and / use 102, and ^ uses 103, so ^ binds tightest
        // among the arithmetic operators.
        addBinaryOperator(new BinaryOperator("-", 101) {
            @Override
            public Object apply(Object left, Object right) {
                if (left == null || right == null) {
                    return null;
                }
                return Double.valueOf(((Number) left).doubleValue() - ((Number) right).doubleValue());
            }
        });
        addBinaryOperator(new BinaryOperator("*", 102) {
            @Override
            public Object apply(Object left, Object right) {
                if (left == null || right == null) {
                    return null;
                }
                return Double.valueOf(((Number) left).doubleValue() * ((Number) right).doubleValue());
            }
        });
        addBinaryOperator(new BinaryOperator("/", 102) {
            @Override
            public Object apply(Object left, Object right) {
                // Division is done in doubles, so a zero right side gives Infinity or NaN instead
                // of throwing.
                if (left == null || right == null) {
                    return null;
                }
                return Double.valueOf(((Number) left).doubleValue() / ((Number) right).doubleValue());
            }
        });
        addBinaryOperator(new BinaryOperator("^", 103) {
            @Override
            public Object apply(Object left, Object right) {
                if (left == null || right == null) {
                    return null;
                }
                return Double.valueOf(Math.pow(((Number) left).doubleValue(), ((Number) right).doubleValue()));
            }
        });
    }

    public UnaryOperator getUnaryOperator(String symbol) {
        UnaryOperator unaryOperator;
        synchronized (this.unaryOperators) {
            unaryOperator = this.unaryOperators.get(symbol);
        }
        return unaryOperator;
    }

    // Evaluates a postfix token list
    public Object evaluate(List<String> tokens, boolean isVariableUnescaped) {
        // Walks the postfix list from left to right. Operands are pushed, each operator pops its
        // inputs and pushes its result, and the final stack top is the value. Blank tokens are
        // skipped. An empty list, or an operator with too few operands on the stack, makes
        // Stack.pop throw EmptyStackException.
        if (tokens == null) {
            return null;
        }
        Stack stack = new Stack();
        for (String token : tokens) {
            if (!token.equalsIgnoreCase(" ") && !token.isEmpty()) {
                Object result;
                if (isFunction(token)) {
                    // Functions take no operands: each is evaluated directly and its result is
                    // pushed.
                    result = this.functions.get(token).evaluate();
                } else if (isBinaryOperator(token)) {
                    // Right is popped first because it was pushed last; swapping these would
                    // reverse the sides of -, /, ^ and the comparisons. For example, the tokens 8,
                    // 2, - give 8 - 2 = 6.0.
                    Object right = stack.pop();
                    Object left = stack.pop();
                    result = this.binaryOperators.get(token).apply(left, right);
                } else if (isUnaryOperator(token)) {
                    Object operand = stack.pop();
                    // A List operand, such as the output of the comma operator, becomes the whole
                    // argument list; any other value is wrapped in a one-element list.
                    if (operand instanceof List) {
                        result = this.unaryOperators.get(token).apply((List) operand);
                    } else {
                        ArrayList args = new ArrayList();
                        args.add(operand);
                        result = this.unaryOperators.get(token).apply(args);
                    }
                } else {
                    VariableResolver resolver = this.variableResolver;
                    // A token found in none of the three tables is a variable name and is passed
                    // to the resolver, unescaped first when the flag is set.
                    result = resolver.resolve(isVariableUnescaped ? unescape(token) : token);
                }
                stack.push(result);
            }
        }
        // Only the top is popped, so any values left below it are ignored.
        return stack.pop();
    }

    // Converts an infix expression to postfix order using an operator stack
    public List<String> toPostfix(String expression, boolean isVariableUnescaped) {
        // Null or empty input yields null rather than an empty list.
        if (expression == null || expression.isEmpty()) {
            return null;
        }
        List output = new ArrayList();
        ExpressionTokenizer expressionTokenizer = new ExpressionTokenizer(expression, isVariableUnescaped);
        ArrayDeque operatorStack = new ArrayDeque<>();
        String previous = "";
        while (expressionTokenizer.hasNext()) {
            String token = expressionTokenizer.next();
            if (token.isEmpty()) {
                continue;
            }
            // Before an operator is pushed, the stacked operators that must apply first are moved
            // to the output, as decided by shouldPopOperator. For the tokens a, +, b, *, c, the *
            // finds a lower-precedence + on top and stacks above it, so the result is a b c * +.
            if (isBinaryOperator(token) || isUnaryOperator(token)) {
                while (!operatorStack.isEmpty() && shouldPopOperator(token, (String) operatorStack.peek())) {
                    output.add(operatorStack.pop());
                }
                operatorStack.push(token);
            } else if (token.equalsIgnoreCase("(") || token.equalsIgnoreCase("[")) {
                operatorStack.push(token);
            } else if (token.equalsIgnoreCase(")") || token.equalsIgnoreCase("]")) {
                // A closing bracket moves each operator above the nearest opening bracket to the
                // output one at a time, alternating between popping into popped and emitting it,
                // and then drops that bracket. ( and [ are treated alike here, so ( may be closed
                // by ].
                String popped = null;
                boolean startPopping = true;
                // Empty brackets contribute a "null" operand
                if (previous.equalsIgnoreCase("(") || previous.equalsIgnoreCase("[")) {
                    // popping starts false so that the null token is emitted before any operator
                    // is popped.
                    startPopping = false;
                    popped = "null";
                }
                boolean popping = startPopping;
                while (true) {
                    if (popping) {
                        if (!operatorStack.isEmpty() && !((String) operatorStack.peek()).equalsIgnoreCase("(") && !((String) operatorStack.peek()).equalsIgnoreCase("[")) {
                            popped = (String) operatorStack.pop();
                            popping = false;
                            continue;
                        }
                        if (!operatorStack.isEmpty()) {
                            operatorStack.pop();
                        }
                        // A unary operator directly under the bracket, as in ! ( a ), is emitted
                        // right after the bracketed group, so it applies to that group's value.
                        if (!operatorStack.isEmpty() && isUnaryOperator((String) operatorStack.peek())) {
                            output.add(operatorStack.pop());
                        }
                        break;
                    } else {
                        output.add(popped);
                        popping = true;
                    }
                }
            } else {
                // Operand tokens are trimmed, and previous holds the trimmed form for the
                // empty-bracket check.
                token = token.trim();
                if (!token.isEmpty()) {
                    output.add(token);
                }
            }
            previous = token;
        }
        // Operators left over after the input, including any unmatched opening bracket, are
        // appended in stack order.
        while (!operatorStack.isEmpty()) {
            output.add((String) operatorStack.pop());
        }
        return output;
    }

    private ExpressionEvaluator() {
        registerDefaults();
    }

    /**
     * Registering an existing symbol replaces the operator stored under it, including the
     * defaults.
     */
    public void addUnaryOperator(UnaryOperator unaryOperator) {
        synchronized (this.unaryOperators) {
            this.unaryOperators.put(unaryOperator.getSymbol(), unaryOperator);
        }
    }

    public void addBinaryOperator(BinaryOperator binaryOperator) {
        synchronized (this.binaryOperators) {
            this.binaryOperators.put(binaryOperator.getSymbol(), binaryOperator);
        }
    }

    /**
     * Decides whether stackTop must go to the output before operator is pushed, and only an
     * incoming binary operator ever pops anything. It pops a unary operator on top, a binary one
     * of higher precedence, or a binary one of equal precedence when the incoming operator is
     * left-associative. A bracket on top never pops. For example, an incoming + at 101 pops a * at
     * 102 but not an && at 10.
     */
    public boolean shouldPopOperator(String operator, String stackTop) {
        if (isBinaryOperator(operator)) {
            boolean result = true;
            if (isBinaryOperator(stackTop)) {
                BinaryOperator topOperator = this.binaryOperators.get(stackTop);
                BinaryOperator currentOperator = this.binaryOperators.get(operator);
                if (topOperator.getPrecedence() == currentOperator.getPrecedence()) {
                    if (!currentOperator.isLeftAssociative()) {
                        result = false;
                    }
                    return result;
                } else if (currentOperator.getPrecedence() < topOperator.getPrecedence()) {
                    return true;
                } else {
                    return false;
                }
            } else if (isUnaryOperator(stackTop)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public BinaryOperator getBinaryOperator(String symbol) {
        BinaryOperator binaryOperator;
        synchronized (this.binaryOperators) {
            binaryOperator = this.binaryOperators.get(symbol);
        }
        return binaryOperator;
    }

    public boolean isUnaryOperator(String symbol) {
        boolean containsKey;
        synchronized (this.unaryOperators) {
            containsKey = this.unaryOperators.containsKey(symbol);
        }
        return containsKey;
    }

    public boolean isBinaryOperator(String symbol) {
        boolean containsKey;
        synchronized (this.binaryOperators) {
            containsKey = this.binaryOperators.containsKey(symbol);
        }
        return containsKey;
    }

    /**
     * Checks through the singleton rather than this instance, and counts the four bracket
     * characters as well as operators and functions.
     */
    public boolean isOperatorOrBracket(String token) {
        return getInstance().isBinaryOperator(token) || getInstance().isUnaryOperator(token) || getInstance().isFunction(token) || token.equals("[") || token.equals("]") || token.equals("(") || token.equals(")");
    }

    public boolean isFunction(String symbol) {
        boolean containsKey;
        synchronized (this.functions) {
            containsKey = this.functions.containsKey(symbol);
        }
        return containsKey;
    }
}
