/*
 * Models DEC of a single memory byte addressed by segment base plus offset. action stores the base
 * (segment shifted left by 4) in the shared temporary base, passes the byte at base+offset to
 * dec_proc_byte, and writes bits 7..0 of tmpb_res back to that same address. Info builds the bare
 * op, and its "#root" shortcut Info_x86 wraps it in x86; both take seg_ovrd and op1 by name. Each
 * action adds 3 to instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class DEC_M8 extends IsaPrimitive {

   /**
    * Arguments are named seg_ovrd and op1; op1 is not cast and is checked against MOFFS only by
    * the constructor assertion.
    */
   private static final class Info extends IsaPrimitiveInfoAnd {
       Info() {
           super(IsaPrimitiveKind.OP, "DEC_M8", DEC_M8.class, null);
           addArgument("seg_ovrd",RSEG16.INFO);
           addArgument("op1",MOFFS.INFO);
           addShortcut(new Info_x86(), new String[]{"#root"});
       }
       
       public IsaPrimitive create(Map<String, IsaPrimitive> args) {
           final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd",args);
           final IsaPrimitive op1 = getArgument("op1",args);
           return new DEC_M8(seg_ovrd,op1);
       }
   }

    private static final class Info_x86 extends IsaPrimitiveInfoAnd {
        Info_x86() {
            super(IsaPrimitiveKind.OP, "DEC_M8", x86.class, null);
            addArgument("seg_ovrd",RSEG16.INFO);
            addArgument("op1",MOFFS.INFO);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd",args);
            final IsaPrimitive op1 = getArgument("op1",args);
            return new x86(new DEC_M8(seg_ovrd,op1));
        }
    }
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final RSEG16 seg_ovrd;
    public final IsaPrimitive op1;

	public DEC_M8(RSEG16 seg_ovrd,IsaPrimitive op1) {
		// These checks run only when Java assertions are enabled.
		assert RSEG16.INFO.isSupported(seg_ovrd);
		assert MOFFS.INFO.isSupported(op1);
		this.seg_ovrd = seg_ovrd;
		this.op1 = op1;
	}
	
	@Override
	public String syntax(TemporaryVariables tempVars) {
		TempVars tmp = (TempVars)tempVars;
		return String.format("DEC %s:%s", seg_ovrd.syntax(tmp), op1.syntax(tmp));
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		TempVars tmp = (TempVars)tempVars;
		// The mod and rm fields are read from vars, and the offset image comes last after further
		// fixed bits.
		return String.format("001%s11011111110%s001%s%s", seg_ovrd.image(tmp), tmp.mod.access().load().toString(), tmp.rm.access().load().toString(), op1.image(tmp));
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE)procElem;
		TempVars tmp = (TempVars)tempVars;
		// For example, segment 0x1000 gives base 0x10000, so offset 0x0005 addresses byte 0x10005.
		tmp.base.access().store(Data.zeroExtend(TypeDefs.ADDR,seg_ovrd.access(pe,tmp).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR,4)));
		// Only one byte is read here, whereas the word operations in this package read two
		// adjacent bytes.
		new dec_proc_byte(new Immediate(pe.MEM.access(tmp.base.access().load().add(op1.access(pe,tmp).load())))).execute(pe,tmp);

		// The address is recomputed from base and op1, so both must still hold the same values as
		// at the read; only the low 8 bits of tmpb_res are written.
		pe.MEM.access(tmp.base.access().load().add(op1.access(pe,tmp).load())).store(tmp.tmpb_res.access().bitField(7,0).load());
		// op1's action runs after both the read and the write-back have used its offset.
		op1.execute(pe,tmp);
		tmp.instr_size.access().store(tmp.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE,3)));
	}
}
