/*
 * Models a 16-bit ADD of an immediate word into a general register, giving its assembly text,
 * binary image and execution. Info builds instances from an argument map, and its Info_x86
 * shortcut under "#root" builds them already wrapped in x86. action passes the register and the
 * immediate to add_proc_word, reads the sum from tmpw_res, stores its low 16 bits into the
 * register and adds 4 to instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class ADD_R16IMM16 extends IsaPrimitive
{
  /**
   * Shared descriptor with argument "op1" as a GPR16 and "op2" as an IMM16; create casts each
   * argument to those types.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ADD_R16IMM16", ADD_R16IMM16.class, null);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", IMM16.INFO);
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final IMM16 op2 = (IMM16)getArgument("op2", args);
      return new ADD_R16IMM16(op1, op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "ADD_R16IMM16", x86.class, null);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final IMM16 op2 = (IMM16)getArgument("op2", args);
      // Same arguments as Info, but the new instruction is wrapped in x86 so it can stand as the
      // root primitive.
      return new x86(new ADD_R16IMM16(op1, op2));
    }
  }

  public final GPR16 op1;
  public final IMM16 op2;

  public ADD_R16IMM16(final GPR16 op1, final IMM16 op2)
  {
    // Checked only when assertions are enabled.
    assert GPR16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    // Gives text of the form "ADD <register>, <immediate>".
    return String.format("ADD %s, %s", op1.syntax(vars__), op2.syntax(vars__));
  }

  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    // Fixed opcode bits, then the register's image, then the immediate's image; unlike the memory
    // forms, no mod or rm values are read.
    return String.format("1000000111000%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // Adding a WORD zero leaves each value unchanged before it goes to add_proc_word.
    final Immediate tmp_0 = new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), tmp_1 = new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))); 
    final IsaPrimitive tmp_2 = new add_proc_word(tmp_0,tmp_1);  
    tmp_2.execute(pe__, vars__);

    // Only bits 0..15 of tmpw_res are written back, which fits the 16-bit register.
    op1.access(pe__, vars__).store (vars__.tmpw_res.access().bitField(0, 15).load());
    // Adds 4 to instr_size, one more than the memory forms in this package.
    vars__.instr_size.access().store(vars__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
  }
}
