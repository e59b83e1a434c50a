/*
 * Models a compact jump-and-link whose target is register rt plus a signed 16-bit offset. action
 * sets the branch and compact-branch flags, computes the target into the shared temporary temp64,
 * and writes CIA + 4 into GPR 31. It then sets NEXTPC, and in one ISA configuration ISAMode, from
 * temp64. Unlike jalr2, the link register is fixed and not an operand, and the link skips four
 * bytes instead of eight. Info builds the bare operation, and Info_instruction, under "#root",
 * wraps it in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class jialc extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "jialc", jialc.class, null);
            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);

            addShortcut( new Info_instruction(), new String[] {"#root"} );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rt = getArgument("rt", args);
            final Immediate offset = getArgument("offset", args);

            return new jialc(rt, offset);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "jialc", instruction.class, null);
            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rt = getArgument("rt", args);
            final Immediate offset = getArgument("offset", args);

            return new instruction(new jialc(rt, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rt;
    public final Immediate offset;

    public jialc(R rt, Immediate offset) {
        assert R.INFO.isSupported(rt);
        // offset must have exactly the SHORT type. Its signed reading comes later, from
        // Data.signExtend in action.
        assert TypeDefs.SHORT.equals(offset.getType());


        this.rt = rt;
        this.offset = offset;
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;


    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        return String.format("jialc %s, <label>%d", rt.syntax(vars), offset.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // The fixed bits 11111000000 come first, then rt's image and the offset's text. Each %s
        // pads shorter text with spaces, so the widths hold only if rt gives five characters and
        // the offset gives sixteen.
        return String.format("11111000000%5s%16s", rt.image(vars), offset.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // All three flags are set unconditionally, because no condition is tested.
        pe.BRANCH_INSTRUCTION.access().store( Data.valueOf(TypeDefs.BIT,1));
        pe.COMPACT_BRANCH.access().store( Data.valueOf(TypeDefs.BIT,1));
        pe.BRANCH.access().store( Data.valueOf(TypeDefs.BIT,1));
        // The target is summed into temp64 before GPR 31 is written, so an rt that accesses the
        // same location as GPR 31 still contributes its old value. For example, rt 0x1000 with
        // offset 0xFFF0, which sign-extends to -16, gives 0x0FF0.
        vars.temp64.access().store( rt.access(pe, vars).load().add(Data.signExtend(TypeDefs.DWORD, offset.access().load())));
        // The link value is CIA plus 4; for example, CIA 0x2000 stores 0x2004 in GPR 31.
        pe.GPR.access(31).store( pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD,4)));
        // When C0_CONFIG3_ISA is 0, the whole sum becomes NEXTPC. Otherwise, bit 0 is split off
        // into ISAMode and cleared in the target.
        if( pe.C0_CONFIG3_ISA.access().load().equals( Data.valueOf(Type.CARD(2),0) )) {
            pe.NEXTPC.access().store( vars.temp64.access().load() );
        } else {
            // temp_bit supplies a one-bit zero location, because Location.concat joins locations
            // and not data values.
            vars.temp_bit.access().store( Data.valueOf(TypeDefs.BIT,0));
            // For example, temp64 0x0FF1 jumps to 0x0FF0.
            pe.NEXTPC.access().store( Location.concat( vars.temp64.access().bitField(63,1),vars.temp_bit.access().bitField(0,0) ).load());
            // Bit 0 of the sum is read from temp64, so 0x0FF1 sets ISAMode to 1.
            pe.ISAMode.access().store( vars.temp64.access().bitField(0,0).load());
        }


    }

}
