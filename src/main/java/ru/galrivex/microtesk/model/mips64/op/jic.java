/*
 * Models a compact indirect jump with no link: the target is register rt plus a sign-extended
 * 16-bit offset. action sets the branch flags and NEXTPC, and in one ISA configuration ISAMode,
 * but writes no link register. Its action matches jialc's except for jialc's GPR 31 store, and its
 * image differs from jialc's only in the leading fixed bits. Info builds the bare operation, and
 * Info_instruction, registered under "#root", builds it inside an instruction.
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

public final class jic extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "jic", jic.class, null);
            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);

            addShortcut( new Info_instruction(), new String[] {"#root"} );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rt = getArgument("rt", args);
            final Immediate offset = getArgument("offset", args);

            return new jic(rt, offset);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "jic", instruction.class, null);
            addArgument("rt", R.INFO);
            addArgument("offset", TypeDefs.SHORT);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {

            final R rt = getArgument("rt", args);
            final Immediate offset = getArgument("offset", args);

            return new instruction(new jic(rt, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rt;
    public final Immediate offset;

    /**
     * These assertions run only with assertions enabled. rt must be accepted by R.INFO, and
     * offset's type must equal SHORT.
     */
    public jic(R rt, Immediate offset) {
        assert R.INFO.isSupported(rt);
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

        return String.format("jic %s, <label>%d", rt.syntax(vars), offset.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // 11011000000 leads the encoding where jialc has 11111000000. rt's image then fills five
        // positions and the offset text sixteen, and %s pads shorter text with spaces.
        return String.format("11011000000%5s%16s", rt.image(vars), offset.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // All three flags are set unconditionally, as in jialc.
        pe.BRANCH_INSTRUCTION.access().store( Data.valueOf(TypeDefs.BIT,1));
        pe.COMPACT_BRANCH.access().store( Data.valueOf(TypeDefs.BIT,1));
        pe.BRANCH.access().store( Data.valueOf(TypeDefs.BIT,1));
        // Data.signExtend widens the 16-bit offset to DWORD before the add; for example, rt 0x4000
        // with offset 0xFFFC, which is -4, gives 0x3FFC. temp64 holds the sum so that both ISA
        // branches below read the same value.
        vars.temp64.access().store( rt.access(pe, vars).load().add(Data.signExtend(TypeDefs.DWORD, offset.access().load())));
        // When the ISA field is 0, the sum is used as NEXTPC unchanged.
        if( pe.C0_CONFIG3_ISA.access().load().equals( Data.valueOf(Type.CARD(2),0) )) {
            pe.NEXTPC.access().store( vars.temp64.access().load() );
        } else {
            // The zero bit is stored into the temp_bit location so it can be joined by
            // Location.concat.
            vars.temp_bit.access().store( Data.valueOf(TypeDefs.BIT,0));
            // Bits 63..1 of the sum are followed by a zero bit; for example, 0x3FFD jumps to
            // 0x3FFC.
            pe.NEXTPC.access().store( Location.concat( vars.temp64.access().bitField(63,1),vars.temp_bit.access().bitField(0,0) ).load());
            // ISAMode takes bit 0 of the sum, so 0x3FFD sets it to 1.
            pe.ISAMode.access().store( vars.temp64.access().bitField(0,0).load());
        }


    }

}
