/*
 * Evaluates AND, NOT and OR commands over argument expressions and hands any other name to
 * handleUnsupported. AND and OR evaluate their operands lazily and return the deciding operand's
 * own value, while NOT always builds a new BooleanValue.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class LogicalFunctions extends CommandHandler {
    public LogicalFunctions() {
        this.supportedCommands.add(zzbl.AND);
        this.supportedCommands.add(zzbl.NOT);
        this.supportedCommands.add(zzbl.OR);
    }

    @Override
    public final RuntimeValue a(String str, Evaluator evaluator, List<RuntimeValue> list) {
        zzbl addCommand = zzbl.ADD;
        // Dispatch uses the ordinal of the enum looked up from the name, so cases 1, 47 and 50
        // correspond to the positions of AND, NOT and OR in zzbl.
        switch (CommandSupport.commandOf(str).ordinal()) {
            case 1:
                CommandSupport.requireArgCount(zzbl.AND.name(), 2, list);
                RuntimeValue b = evaluator.evaluate(list.get(0));
                // When the first operand is falsy, it is returned as is and the second is never
                // evaluated; AND(false, x) yields that false value.
                if (!b.asBoolean()) {
                    return b;
                }
                return evaluator.evaluate(list.get(1));
            case 47:
                CommandSupport.requireArgCount(zzbl.NOT.name(), 1, list);
                return new BooleanValue(!evaluator.evaluate(list.get(0)).asBoolean());
            case 50:
                CommandSupport.requireArgCount(zzbl.OR.name(), 2, list);
                RuntimeValue b2 = evaluator.evaluate(list.get(0));
                // When the first operand is truthy, it is returned without evaluating the second,
                // the mirror image of the AND rule.
                if (b2.asBoolean()) {
                    return b2;
                }
                return evaluator.evaluate(list.get(1));
            default:
                return super.handleUnsupported(str);
        }
    }
}
