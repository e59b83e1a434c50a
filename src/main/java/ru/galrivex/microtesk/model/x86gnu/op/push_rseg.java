/*
 * Models a push of a 16-bit segment register onto the stack. Info registers the single RSEG16
 * argument and can create the operation bare or inside instruction through the root shortcut.
 * syntax prints "push" followed by the register's text. image puts the register's image between
 * two fixed bit groups. action sets base to SS shifted left by 4, decrements SP by 2, and stores
 * the register's low byte at base plus SP and its high byte at base plus SP+1. It then records an
 * image size of 1 in the shared TempVars.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class push_rseg extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(
                IsaPrimitiveKind.OP,
                "push_rseg",
                push_rseg.class,
                null
                );

            // src is the only argument. create looks it up by this name and casts it to RSEG16.
            addArgument("src", RSEG16.INFO);
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final RSEG16 src = (RSEG16)getArgument("src", args);

            return new push_rseg(src);
        }
    }

    // Shortcut that wraps the operation into the root instruction.
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(
                IsaPrimitiveKind.OP,
                "push_rseg",
                instruction.class,
                null
                );

            addArgument("src", RSEG16.INFO);
        }

        @Override public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final RSEG16 src = (RSEG16)getArgument("src", args);

            return new instruction(new push_rseg(src));
        }
    }

    /**
     * INFO is built once at class load, together with its Info_instruction shortcut.
     */
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final RSEG16 src;

    public push_rseg(RSEG16 src)
    {
        this.modifier = Primitive.Modifier.NORMAL;
        this.src = src;

        addArgument("src", src);
    }

    /**
     * init prepares no temporaries, but syntax, image and action still call it first.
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

        return String.format(
            "push %s",
            src.text(vars__)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);

        // src's image is placed between a 3-character prefix and a 3-character suffix of fixed
        // bits.
        return String.format(
            "000%s110",
            src.image(vars__)
            );
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);

        // The base comes from SS, not from the pushed register. For example, SS 0x2000 gives
        // 0x20000.
        vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));

        // SP is decremented by 2 before the byte writes, so both bytes go below the old top of the
        // stack.
        pe__.SP.access().store(pe__.SP.access().load().subtract(Data.valueOf(TypeDefs.WORD, 2)));

        // Bits 7..0 go to base plus SP, with SP zero-extended from 16 bits. For example, SP 0x0010
        // becomes 0x000E and the byte lands at 0x2000E. If SP becomes 0xFFFE, the byte lands at
        // 0x2FFFE.
        pe__.MEM.access(vars__.base.access().load().add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load()))).store(src.access(pe__, vars__).bitField(7, 0).load());
        // Bits 15..8 of src go to base plus SP+1, with SP+1 formed at WORD width before
        // zero-extension. With SS 0x2000, a new SP of 0x000E and src 0xABCD, 0xCD lands at 0x2000E
        // and 0xAB at 0x2000F.
        pe__.MEM.access(vars__.base.access().load().add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1))))).store(src.access(pe__, vars__).bitField(15, 8).load());
        // Stores 1 as the image size.
        vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
    }

    /**
     * decode casts its argument and changes no state.
     */
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }
}
