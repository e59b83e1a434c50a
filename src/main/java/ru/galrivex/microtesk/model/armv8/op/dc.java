/*
 * Models a pseudo-operation that takes a system-instruction operand and a register. It prints as
 * "dc <operand>, <register>" and builds a 32-character encoding string from a fixed prefix and the
 * two operands' images. When executed, it forwards both operands to sys. Info builds the bare
 * operation from an argument map, and its "#root" shortcut, Info_instruction, builds the same
 * operation wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.SYS_DC_INST;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class dc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dc", dc.class, null);
      // sys_ins is described by SYS_DC_INST.INFO, but create keeps it as a plain IsaPrimitive, so
      // only rt is cast to a concrete type.
      addArgument("sys_ins", SYS_DC_INST.INFO);
      addArgument("rt", REG.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive sys_ins = getArgument("sys_ins", args);
      REG rt = (REG) getArgument("rt", args);
      return new dc(sys_ins, rt);
    }
  }

  /**
   * Uses the same two arguments as Info and differs only in wrapping the new dc in an instruction,
   * so argument changes must be made in both.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dc", instruction.class, null);
      addArgument("sys_ins", SYS_DC_INST.INFO);
      addArgument("rt", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive sys_ins = getArgument("sys_ins", args);
      REG rt = (REG) getArgument("rt", args);
      return new instruction(new dc(sys_ins, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive sys_ins;
  public final REG rt;

  public dc(IsaPrimitive sys_ins, REG rt)
  {
    // PSEUDO marks that dc has no behaviour of its own; action delegates everything to sys.
    modifier = Primitive.Modifier.PSEUDO;
    this.sys_ins = sys_ins;
    this.rt = rt;
    addArgument("sys_ins", sys_ins);
    addArgument("rt", rt);
  }

  /**
   * Only casts tempVars, which throws ClassCastException unless it is the armv8 TempVars; syntax,
   * image and action call it before their own work.
   */
  public void init(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // The operand's own text is used as is, so how the system instruction is spelled is decided
      // by the SYS_DC_INST value, not here.
      return String.format("dc %s, %s",  this.sys_ins.text(vars),  this.rt.text(vars));
    }
    finally {}
  }

  public String image(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // 13 fixed characters plus 14 for sys_ins and 5 for rt make 32. The 14-character field
      // relies on sys_ins.image returning exactly that many characters, because shorter text is
      // left-padded with spaces and longer text is not cut.
      return String.format("1101010100001%14s%5s", this.sys_ins.image(vars), this.rt.image(vars));
    }
    finally {}
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = (ru.galrivex.microtesk.model.armv8.PE) procElem;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // sys receives the same two objects, so dc runs exactly as sys does with these operands.
      new sys(this.sys_ins, this.rt).execute(pe, vars);
    }
    finally {}
  }

  /**
   * Performs only the cast; nothing is decoded into the fields.
   */
  public void decode(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
  }
}
