/*
 * Models exchanging an 8-bit register with a memory byte addressed by a 16-bit segment register
 * plus an offset operand. The constructor, or Info.create from an argument map, fixes the three
 * operands, and Info_instruction builds the same object wrapped in instruction. Every entry point
 * calls init first, which writes mod and rm into the shared TempVars and lets src initialise
 * itself, so image can read those fields. action places the segment base in vars.base, swaps
 * register and memory with three XORs at base plus offset, then runs src and records the image
 * size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class xchg_r8m8 extends IsaPrimitive {
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final RSEG16 seg_ovrd;
    public final R8 dst;
    public final IsaPrimitive src;

    public xchg_r8m8(RSEG16 seg_ovrd, R8 dst, IsaPrimitive src) {
        assert RSEG16.INFO.isSupported(seg_ovrd);
        assert R8.INFO.isSupported(dst);
        // src is declared as IsaPrimitive but is expected to be a MOFFS operand; like the other
        // checks, this runs only with assertions enabled.
        assert MOFFS.INFO.isSupported(src);

        this.seg_ovrd = seg_ovrd;
        this.dst = dst;
        this.src = src;

        addArgument("seg_ovrd", seg_ovrd);
        addArgument("dst", dst);
        addArgument("src", src);
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // mod is fixed at 0 as a 2-bit value and rm at 0 as a 3-bit value. Because image reads
        // them back from vars, init must run before image.
        vars.mod.access().store(Data.valueOf(Type.CARD(2), 0x00));
        vars.rm.access().store(Data.valueOf(Type.CARD(3), 0x00));

        src.init(vars);
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);

        return String.format("xchg %s, %s:%s", dst.syntax(vars) , seg_ovrd.syntax(vars) , src.syntax(vars));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);

        // Field order in the encoding is: prefix bits, seg_ovrd, fixed middle bits, mod, dst, rm,
        // then src.
        return String.format("001%s11010000110%s%s%s%s", seg_ovrd.image(vars) , vars.mod.access().load().toString() , dst.image(vars) , vars.rm.access().load().toString() , src.image(vars));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);

        {
                // Segment base is the segment register shifted left by 4
                vars.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 0x04)));
                // Swaps the register and the memory byte with three XORs
                dst.access(pe, vars).store((dst.access(pe, vars).load()).xor(pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())).load()));
                // Trace with dst=0x3C and the memory byte 0xA5: the first line makes dst 0x99,
                // this line makes memory 0xA5^0x99=0x3C, and the next line makes dst
                // 0x99^0x3C=0xA5. Each line recomputes the address from vars.base and src, so all
                // three touch the same byte.
                pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())).store((pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())).load()).xor(dst.access(pe, vars).load()));
                dst.access(pe, vars).store((dst.access(pe, vars).load()).xor(pe.MEM.access(vars.base.access().load().add(src.access(pe, vars).load())).load()));
                // src executes after the swap, so all three memory accesses use the offset loaded
                // before it runs.
                src.execute(pe, vars);
                // The recorded image size here is 3, against 2 for the register-to-register
                // exchanges.
                vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
        }
    }

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "xchg_r8m8", xchg_r8m8.class, null);
            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("dst", R8.INFO);
            addArgument("src", MOFFS.INFO);
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            // src is taken without a cast because the constructor accepts any IsaPrimitive.
            final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
            final R8 dst = (R8) getArgument("dst", args);
            final IsaPrimitive src = getArgument("src", args);

            return new xchg_r8m8(seg_ovrd, dst, src);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "xchg_r8m8", instruction.class, null);
            addArgument("seg_ovrd", RSEG16.INFO);
            addArgument("dst", R8.INFO);
            addArgument("src", MOFFS.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
            final R8 dst = (R8) getArgument("dst", args);
            final IsaPrimitive src = getArgument("src", args);

            // Wraps the same three-operand operation in instruction.
            return new instruction(new xchg_r8m8(seg_ovrd, dst, src));
        }
    }
}
