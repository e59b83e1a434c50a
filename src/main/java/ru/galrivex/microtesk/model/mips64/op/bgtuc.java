/*
 * Models a two-register compare-and-branch operation with a 16-bit offset, but makes no branch
 * decision of its own: action builds a bltuc with rt and rs swapped and runs it. Info builds the
 * bare operation from the "rs", "rt" and "offset" arguments, and Info_instruction builds the same
 * operation already wrapped in an instruction. Info registers Info_instruction as a shortcut under
 * "#root". syntax and image each call init first; init does nothing here.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bgtuc extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "bgtuc", bgtuc.class, null);

            addArgument("rs", R.INFO);
            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);

            // The shortcut declares the same three argument names as Info, so one argument map can
            // build either the bare operation or the wrapped instruction.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rs   = (R) getArgument("rs", args);
            final R rt   = (R) getArgument("rt", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new bgtuc(rs, rt, offset);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "bgtuc", instruction.class, null);

            addArgument("rs", R.INFO);
            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rs   = (R) getArgument("rs", args);
            final R rt   = (R) getArgument("rt", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction(new bgtuc(rs, rt, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rs;
    public final R rt;
    public final Immediate offset;

    public bgtuc(R rs, R rt, Immediate offset)
    {
        // These checks run only when Java assertions are enabled; otherwise a wrong register kind
        // or a non-SHORT offset is stored unchecked.
        assert R.INFO.isSupported(rs);
        assert R.INFO.isSupported(rt);
        assert TypeDefs.SHORT.equals(offset.getType());

        this.rs = rs;
        this.rt = rt;
        this.offset = offset;
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // The text "<label>" is printed literally and followed by the offset as a decimal number,
        // so offset 3 prints as "bgtuc r, r, <label>3".
        return String.format("bgtuc %s, %s, <label>%d", 
            rs.syntax(vars), 
            rt.syntax(vars), 
            offset.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // Six fixed bits come first, then rs, rt and the offset. Format widths only pad short
        // strings with spaces and never cut long ones, so each operand image must already be 5 or
        // 16 characters wide for the result to be 32 characters.
        return String.format("000111%5s%5s%16s", 
            rs.image(vars), 
            rt.image(vars), 
            offset.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // Swapping the operands makes this operation take whatever branch bltuc takes for the pair
        // (rt, rs).
        new bltuc(rt, rs, offset).execute(pe, vars);
    }
}
