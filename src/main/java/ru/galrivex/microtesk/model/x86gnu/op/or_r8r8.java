/*
 * Models an OR between two 8-bit registers, with op1 as the destination. Info registers both
 * arguments with the R8 mode and can create the operation bare or inside instruction through the
 * root shortcut. syntax prints op2 before op1, and image writes a fixed bit string followed by
 * op1's image and then op2's. action loads both registers, runs or_proc_byte on their values,
 * stores the low byte of tmpb_res into op1, and records an image size of 2. init is empty, but
 * every entry point calls it on the shared TempVars before working.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class or_r8r8 extends IsaPrimitive
{
    /**
     * Both arguments use the R8 mode, and create looks them up by the same two names given here.
     */
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(
                IsaPrimitiveKind.OP,
                "or_r8r8",
                or_r8r8.class,
                null
                );

            addArgument("op1", R8.INFO);
            addArgument("op2", R8.INFO);
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        /**
         * Casting each entry to R8 throws ClassCastException if the map contains another primitive
         * type under "op1" or "op2".
         */
        @Override public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R8 op1 = (R8)getArgument("op1", args);
            final R8 op2 = (R8)getArgument("op2", args);

            return new or_r8r8(op1,op2);
        }
    }

    // Shortcut that wraps the operation into the root instruction.
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(
                IsaPrimitiveKind.OP,
                "or_r8r8",
                instruction.class,
                null
                );

            addArgument("op1", R8.INFO);
            addArgument("op2", R8.INFO);
        }

        @Override public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R8 op1 = (R8)getArgument("op1", args);
            final R8 op2 = (R8)getArgument("op2", args);

            return new instruction(new or_r8r8(op1,op2));
        }
    }

    /**
     * INFO is built at class load, and building it also builds the Info_instruction shortcut.
     */
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final R8 op1;
    public final R8 op2;

    /**
     * The operands are stored in final fields and added to the argument table under the names Info
     * uses.
     */
    public or_r8r8(R8 op1, R8 op2)
    {
        this.modifier = Primitive.Modifier.NORMAL;
        this.op1 = op1;
        this.op2 = op2;

        addArgument("op1", op1);
        addArgument("op2", op2);
    }

    /**
     * init sets no temporaries for this operation.
     */
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;

        final TempVars vars__ = (TempVars) tempVars;
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);

        // Text order is op2, then op1, as in or_r16r16.
        return String.format(
            "or %s, %s",
            op2.text(vars__),
            op1.text(vars__)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);

        // The fixed bit string comes first, then op1's image, then op2's. This is the reverse of
        // the operand order in the text.
        return String.format(
            "0000101011%s%s",
            op1.image(vars__), op2.image(vars__)
            );
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);

        // Both register values are added to a zero of Type.CARD(8), and the sums are wrapped in
        // Immediate objects, so or_proc_byte works on copies of the values rather than on the
        // registers themselves.
        new or_proc_byte(
            new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))),
            new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0)))
            ).execute(pe__, vars__);
;

        // tmpb_res is read only after or_proc_byte has executed. Its bits 7..0 overwrite op1, and
        // op2 stays unchanged.
        op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
        // Stores 2 as the image size, the same value that or_r16r16 stores.
        vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }

    /**
     * decode changes no state.
     */
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }
}
