/*
 * Models a 16-bit CMP of a memory word against a 16-bit immediate. The address is the segment
 * register shifted left by 4 plus the offset operand. The word at that address and the immediate
 * are passed to sub_proc_word. Neither memory nor a register is written back by this class, and
 * any effect comes from sub_proc_word itself. Info creates the bare op and registers Info_x86 as
 * its "#root" shortcut, which wraps the op in x86. Each action adds 5 to instr_size.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class CMP_M16IMM16 extends IsaPrimitive {

   /**
    * Arguments are looked up by the names seg_ovrd, op1 and op2. op1 is passed on uncast and is
    * checked against MOFFS only by the constructor assertion.
    */
   private static final class Info extends IsaPrimitiveInfoAnd {
       Info() {
           super(IsaPrimitiveKind.OP, "CMP_M16IMM16", CMP_M16IMM16.class, null);
           addArgument("seg_ovrd",RSEG16.INFO);
           addArgument("op1",MOFFS.INFO);
           addArgument("op2",IMM16.INFO);
           addShortcut(new Info_x86(), new String[]{"#root"});
       }
       
       public IsaPrimitive create(Map<String, IsaPrimitive> args) {
           final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd",args);
           final IsaPrimitive op1 = getArgument("op1",args);
           final IMM16 op2 = (IMM16)getArgument("op2",args);
           return new CMP_M16IMM16(seg_ovrd,op1,op2);
       }
   }

    private static final class Info_x86 extends IsaPrimitiveInfoAnd {
        Info_x86() {
            super(IsaPrimitiveKind.OP, "CMP_M16IMM16", x86.class, null);
            addArgument("seg_ovrd",RSEG16.INFO);
            addArgument("op1",MOFFS.INFO);
            addArgument("op2",IMM16.INFO);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd",args);
            final IsaPrimitive op1 = getArgument("op1",args);
            final IMM16 op2 = (IMM16)getArgument("op2",args);
            return new x86(new CMP_M16IMM16(seg_ovrd,op1,op2));
        }
    }
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final RSEG16 seg_ovrd;
    public final IsaPrimitive op1;
    public final IMM16 op2;

	public CMP_M16IMM16(RSEG16 seg_ovrd,IsaPrimitive op1,IMM16 op2) {
		// These checks run only when Java assertions are enabled.
		assert RSEG16.INFO.isSupported(seg_ovrd);
		assert MOFFS.INFO.isSupported(op1);
		assert IMM16.INFO.isSupported(op2);
		this.seg_ovrd = seg_ovrd;
		this.op1 = op1;
		this.op2 = op2;
	}
	
	@Override
	public String syntax(TemporaryVariables tempVars) {
		TempVars tmp = (TempVars)tempVars;
		return String.format("CMP %s:%s, %s", seg_ovrd.syntax(tmp), op1.syntax(tmp), op2.syntax(tmp));
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		TempVars tmp = (TempVars)tempVars;
		// The image is laid out as a fixed prefix, the segment image, mod from vars, further fixed
		// bits, rm from vars, then the offset image and the immediate image last.
		return String.format("001%s11010000001%s111%s%s%s", seg_ovrd.image(tmp), tmp.mod.access().load().toString(), tmp.rm.access().load().toString(), op1.image(tmp), op2.image(tmp));
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE)procElem;
		TempVars tmp = (TempVars)tempVars;
		// With segment 0x2000 the base is 0x20000; an offset of 0x0100 then addresses the bytes at
		// 0x20100 and 0x20101.
		tmp.base.access().store(Data.zeroExtend(TypeDefs.ADDR,seg_ovrd.access(pe,tmp).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR,4)));

		// The memory word, built from bytes at base+offset+1 and base+offset, is the first
		// argument and the immediate is the second, the same order as in syntax.
		new sub_proc_word(new Immediate(Location.concat(new Location[]{pe.MEM.access(tmp.base.access().load().add(op1.access(pe,tmp).load()).add(Data.valueOf(TypeDefs.ADDR,1))),pe.MEM.access(tmp.base.access().load().add(op1.access(pe,tmp).load()))})),new Immediate(op2.access(pe,tmp).load().add(Data.valueOf(TypeDefs.WORD,0)))).execute(pe,tmp);

		// op1's action runs only after its offset has been read for both byte addresses.
		op1.execute(pe,tmp);
		// Adds 5 here, against 3 for the register-source CMP form.
		tmp.instr_size.access().store(tmp.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE,5)));
	}
}
