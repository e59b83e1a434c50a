/*
 * Models a subtract-with-carry instruction whose second operand is an immediate: GPR[src1]
 * receives GPR[src2] minus src3 minus the inverted CPSR bit 29. The condition mode's action runs
 * first, and the body executes only when the shared X then reads 1. The result is staged in the
 * shared ALU_OUT so the flag updates can read it before it is written back. With the S bit set,
 * the flags are recomputed, or CPSR is copied from SPSR when the destination is register 15.
 */
package ru.galrivex.microtesk.model.arm.op;

import static ru.galrivex.microtesk.model.api.data.DataEngine.*;
import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;

public final class SBC_IMMEDIATE extends Operation
{
  public static final String NAME = "SBC_IMMEDIATE";
  public static final IInfo INFO = new Info(SBC_IMMEDIATE.class, NAME);

  /**
   * The cond and sets fields supply the condition and S-bit suffixes. As the constructor's asserts
   * require, src1 is the destination register, src2 the first source register and src3 the
   * immediate.
   */
  private final IAddressingMode cond;
  private final IAddressingMode sets;
  private final IAddressingMode src1;
  private final IAddressingMode src2;
  private final IAddressingMode src3;

  public SBC_IMMEDIATE(
		  final IAddressingMode cond,
		  final IAddressingMode sets,
		  final IAddressingMode src1,
		  final IAddressingMode src2,
		  final IAddressingMode src3) {
	  assert Condition.INFO.isSupported(cond);
    assert setS.INFO.isSupported(sets);
	  assert REG.INFO.isSupported(src1);
	  assert REG.INFO.isSupported(src2);
    assert IMMEDIATE.INFO.isSupported(src3);

	  this.cond = cond;
	  this.sets = sets;
	  this.src1 = src1;
	  this.src2 = src2;
    this.src3 = src3;
  } // SBC_IMMEDIATE

  @Override
  public String syntax() {
    // Operands appear destination first here, whereas image() places src2 before src1.
    return String.format(
              "SBC%s%s %s, %s, %s", 
              cond.syntax(), sets.syntax(), src1.syntax(), src2.syntax(), src3.syntax());
  }

  @Override
  public String image() {
    // The encoding is condition, the fixed opcode bits, S, then the src2 field ahead of the src1
    // field, then the immediate.
    return String.format("%s0010110%s%s%s%s", cond.image(), sets.image(),  src2.image(), src1.image(), src3.image());
  }

  @Override
  public void action() {
    cond.action();
    // Runs the immediate mode's own action before its value is loaded below.
    src3.action();
    if (intValue(X.access().load()) == 1) {
      // Borrow is the inverse of carry: with CPSR bit 29 set nothing extra is subtracted, and with
      // it clear one more is taken off, e.g. 10 - 3 with bit 29 = 0 gives 6.
      ALU_OUT.access().store(
      execute(EOperatorID.MINUS, (execute(EOperatorID.MINUS,
			GPR.access(intValue(src2.access().load())).load(), 
			src3.access().load()
			) ), 
			coerce(word,  (execute(EOperatorID.BIT_NOT,
					CPSR.access().bitField(29, 29).load()
					))
					)
      				)
          );
      
      // When S is set and register 15 is written, CPSR is restored from SPSR instead of having its
      // flags derived from the result.
      if (intValue(sets.access().load()) == 1 && intValue(src1.access().load()) == 15) {
    	  CPSR.access().store(SPSR.access().load());
      }
      else if (intValue(sets.access().load()) == 1){
        // Bit 31 copies the result's sign bit, and bit 30 records whether the result is zero.
        CPSR.access().bitField(31, 31).store((ALU_OUT.access().bitField(31, 31).load()));	
        if (intValue(ALU_OUT.access().load()) == 0)
          CPSR.access().bitField(30, 30).store(valueOf(new Type(ETypeID.INT, 1), 1));
        else 
          CPSR.access().bitField(30, 30).store(valueOf(new Type(ETypeID.INT, 1), 0));

        // Bit 29 is cleared when a borrow occurs, i.e. when GPR[src2] is less than src3 plus the
        // inverted carry; e.g. 3 - 5 borrows and clears it, while 5 - 3 sets it.
        if (booleanValue(execute(EOperatorID.LESS, GPR.access(intValue(src2.access().load())).load(),
                                    execute(EOperatorID.PLUS, src3.access().load(),
                                            coerce(new Type(ETypeID.CARD, 32), 
                                                    execute(EOperatorID.BIT_NOT,
                                                        CPSR.access().bitField(29, 29).load()
                                                    ))))))
          CPSR.access().bitField(29, 29).store(valueOf(new Type(ETypeID.INT, 1), 0));
        else 
          CPSR.access().bitField(29, 29).store(valueOf(new Type(ETypeID.INT, 1), 1));

        // Bit 28 is set only when the sign of GPR[src2] differs from src3's sign and the result's
        // sign differs from GPR[src2]'s.
        cmp_tmp.access().store(execute(EOperatorID.MINUS, 
          coerce(new Type(ETypeID.CARD, 32), valueOf(new Type(ETypeID.INT, 1), 0)), src3.access().load()));

        if (booleanValue(execute(EOperatorID.NOT_EQ, GPR.access(intValue(src2.access().load())).bitField(31, 31).load(), src3.access().bitField(31, 31).load()))) {
          if (booleanValue(
             execute(EOperatorID.NOT_EQ, ALU_OUT.access().bitField(31, 31).load(), 
                                         GPR.access(intValue(src2.access().load())).bitField(31, 31).load())))
            CPSR.access().bitField(28, 28).store(valueOf(new Type(ETypeID.INT, 1), 1));
          else  
            CPSR.access().bitField(28, 28).store(valueOf(new Type(ETypeID.INT, 1), 0));
        }
        else {
          CPSR.access().bitField(28, 28).store(valueOf(new Type(ETypeID.INT, 1), 0));
        }
      }
      
      // The write-back comes after the flag logic, so that logic still reads the original
      // GPR[src2] even when src1 and src2 name the same register.
      GPR.access(intValue(src1.access().load())).store(ALU_OUT.access().load());
    } // X == 1
  } // action
} // SBC_IMMEDIATE
