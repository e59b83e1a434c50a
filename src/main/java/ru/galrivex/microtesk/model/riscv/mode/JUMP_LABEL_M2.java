/*
 * Turns a jump target and the current address, both given as immediates, into a relative offset
 * operand. Info declares the two WORD arguments, and create rebuilds an instance from them. init
 * stores the offset in the shared jump_imm20 temporary, image prints the same offset, and access
 * returns it wrapped in a new Location. The assembly syntax is empty, so the mode appears only
 * through its image and value.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class JUMP_LABEL_M2 extends IsaPrimitive
{
    public static final String NAME = "JUMP_LABEL_M2";

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            // The 20-bit result type matches the width of each bitField(20, 1) slice taken below.
            super(IsaPrimitiveKind.MODE, "JUMP_LABEL_M2", JUMP_LABEL_M2.class,
                Type.CARD(20));
            addArgument("target", TypeDefs.WORD);
            addArgument("current", TypeDefs.WORD);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            // These names must match the ones declared with addArgument in the constructor above.
            final Immediate target = (Immediate) getArgument("target", args);
            final Immediate current = (Immediate) getArgument("current", args);
            return new JUMP_LABEL_M2(target, current);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate target;
    public final Immediate current;

    public JUMP_LABEL_M2(final Immediate target, final Immediate current)
    {
        this.target = target;
        this.current = current;
        addArgument("target", target);
        addArgument("current", current);
    }

    @Override
    public void init(final TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;
        // Example: target 0x1008 and current 0x1000, sliced over bits 20 to 1, give 0x804 and
        // 0x800, so 4 is stored, half the byte distance of 8.
        vars.jump_imm20.access()
                .store(target.access().bitField(20, 1).load().subtract(current.access().bitField(20, 1).load()));
    }

    public String syntax(final TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // The label mode adds no assembly text, but init still runs so that jump_imm20 is set.
        return String.format("");
    }

    @Override
    public String image(final TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // Recomputes the difference instead of reading jump_imm20, using the same formula as init.
        return String.format("%s", target.access().bitField(20, 1).load()
                .subtract(current.access().bitField(20, 1).load()).toString());
    }

    @Override
    public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // Offset from the current address to the target
        return annotate(new Location(
            target.access().bitField(20, 1).load().subtract(current.access().bitField(20, 1).load())),
            vars);
    }
}
