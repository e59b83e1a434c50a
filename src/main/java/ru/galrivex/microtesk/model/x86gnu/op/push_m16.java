/*
 * Models a push of a 16-bit memory word onto the stack, with an explicit segment register for the
 * source. init resets the mod and rm temporaries and initializes src, and image relies on these
 * values. image is built from fixed bits, the segment image, mod, rm and src's image. action forms
 * a source base from seg_ovrd shifted left by 4, decrements SP by 2, and copies the two bytes at
 * base plus src's offset to SS times 16 plus SP and SP+1. It then executes src and records an
 * image size of 3. The base, mod and rm temporaries live in the shared TempVars.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.x86gnu.mode.MOFFS;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class push_m16 extends IsaPrimitive
{
    /**
     * seg_ovrd is registered with the RSEG16 mode and src with the MOFFS mode.
     */
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(
                IsaPrimitiveKind.OP,
                "push_m16",
                push_m16.class,
                null
                );

            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("src", MOFFS.INFO);
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        /**
         * Only seg_ovrd is cast. src is passed on as a plain IsaPrimitive, so any primitive stored
         * under "src" is accepted here.
         */
        @Override public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
            final IsaPrimitive src = getArgument("src", args);

            return new push_m16(seg_ovrd,src);
        }
    }

    // Shortcut that wraps the operation into the root instruction.
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(
                IsaPrimitiveKind.OP,
                "push_m16",
                instruction.class,
                null
                );

            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("src", MOFFS.INFO);
        }

        @Override public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
            final IsaPrimitive src = getArgument("src", args);

            return new instruction(new push_m16(seg_ovrd,src));
        }
    }

    /**
     * INFO is built at class load together with its Info_instruction shortcut.
     */
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final RSEG16 seg_ovrd;
    /**
     * Because src is typed as IsaPrimitive, every call on it here goes through the IsaPrimitive
     * interface: init, text, image, access and execute.
     */
    public final IsaPrimitive src;

    public push_m16(RSEG16 seg_ovrd, IsaPrimitive src)
    {
        this.modifier = Primitive.Modifier.NORMAL;
        this.seg_ovrd = seg_ovrd;
        this.src = src;

        addArgument("seg_ovrd", seg_ovrd);
        addArgument("src", src);
    }

    /**
     * Each call resets mod to a 2-bit zero and rm to a 3-bit zero, then initializes src with the
     * same temporaries. image reads mod and rm after init has run.
     */
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;

        final TempVars vars__ = (TempVars) tempVars;

        vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
        vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));

        src.init(vars__);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);

        return String.format(
            "push %s:%s",
            seg_ovrd.text(vars__),
            src.text(vars__)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);

        // The parts are fixed bits, seg_ovrd's image, more fixed bits, mod's text, further fixed
        // bits, rm's text and src's image. mod and rm are printed with Data.toString, so they
        // appear as init stored them.
        return String.format(
            "001%s11011111111%s110%s%s",
            seg_ovrd.image(vars__),
            vars__.mod.access().load().toString(),
            vars__.rm.access().load().toString(),
            src.image(vars__)
            );
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);

        // The segment is zero-extended to addR width before the 4-bit shift, so its high bits are
        // not lost. For example, 0x1234 gives a base of 0x12340. Both reads below use this value.
        vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));

        // SP is decremented before either write, so the pushed word sits at the new SP and SP+1.
        // For example, SP 0x0002 becomes 0x0000.
        pe__.SP.access().store(pe__.SP.access().load().subtract(Data.valueOf(TypeDefs.WORD, 2)));

        // The low byte is read from base plus the src offset. It is written at SS*16 plus SP, with
        // SP zero-extended from 16 bits. For example, SS 0x2000 and SP 0x0100 give SP 0x00FE and a
        // write at 0x200FE.
        pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load()))).store(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())).load());
        // The high byte is read from base plus the offset plus 1, where the 1 is added at addR
        // width. It is written at SS*16 plus SP+1, where SP+1 is formed at WORD width before
        // zero-extension. With seg_ovrd 0x1234, offset 0x0010, SS 0x2000 and SP 0x00FE, it reads
        // 0x12351 and writes 0x200FF.
        pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1))))).store(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1))).load());
        // src is executed only after both bytes are copied, so the two reads use the offset as it
        // was accessed before this call.
        src.execute(pe__, vars__);

        // Stores 3 as the image size.
        vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
    }

    /**
     * decode only casts its argument.
     */
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
    }
}
