/*
 * Models a 16-bit ADD between two general registers. Both register values are read first and
 * handed to add_proc_word, and op1 is then overwritten with the value taken from tmpw_res. Info
 * builds the bare op, and its "#root" shortcut Info_x86 builds it wrapped in x86; both read the
 * arguments named op1 and op2. No segment or memory access is involved, and each action adds 2 to
 * the shared instr_size counter.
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
import ru.galrivex.microtesk.model.x86.mode.GPR16;

public final class ADD_R16R16 extends IsaPrimitive
{
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ADD_R16R16", ADD_R16R16.class, null);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", GPR16.INFO);
      // Lets the same op1/op2 pair also be turned into an x86-wrapped instance through the "#root"
      // path.
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final GPR16 op2 = (GPR16)getArgument("op2", args);
      return new ADD_R16R16(op1, op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "ADD_R16R16", x86.class, null);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", GPR16.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final GPR16 op2 = (GPR16)getArgument("op2", args);
      return new x86(new ADD_R16R16(op1, op2));
    }
  }

  public final GPR16 op1;
  public final GPR16 op2;

  public ADD_R16R16(final GPR16 op1, final GPR16 op2)
  {
    // These checks run only when Java assertions are enabled.
    assert GPR16.INFO.isSupported(op1);
    assert GPR16.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("ADD %s, %s", op1.syntax(vars__), op2.syntax(vars__));
  }

  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    // A fixed bit prefix followed by op1's image and then op2's image. Unlike the memory forms, no
    // mod or rm value is taken from vars.
    return String.format("0000001111%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // Both register values are captured before add_proc_word runs, so when op1 and op2 name the
    // same register, the same value is read for both.
    final Immediate tmp_0 = new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), tmp_1 = new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))); 
    final IsaPrimitive tmp_2 = new add_proc_word(tmp_0,tmp_1);  
    tmp_2.execute(pe__, vars__);

    // This depends on add_proc_word having already executed, since the value written into op1 is
    // read from tmpw_res.
    op1.access(pe__, vars__).store (vars__.tmpw_res.access().bitField(0, 15).load());
    // Adds 2 to instr_size, while the memory forms in this package add 3 or more.
    vars__.instr_size.access().store(vars__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
