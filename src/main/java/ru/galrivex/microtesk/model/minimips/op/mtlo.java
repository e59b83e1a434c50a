/*
 * Models mtlo. INFO takes one REG named rs and builds a bare mtlo, while the "#root" shortcut
 * builds it wrapped in an instruction. syntax prints rs's text, image places rs inside a fixed
 * pattern, and action copies rs into LO at index 0.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Move to LO: LO receives rs; HI is not touched.
 */
public final class mtlo extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mtlo", mtlo.class, null);
      addArgument("rs", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      // A non-REG rs fails this cast with a ClassCastException.
      final REG rs = (REG)getArgument("rs", arguments);
      return new mtlo(rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mtlo", instruction.class, null);
      addArgument("rs", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      return new instruction(new mtlo(rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;

  public mtlo(REG rs)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rs = rs;

    addArgument("rs", rs);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("mtlo %s", this.rs.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The layout matches mthi apart from the last bits: six zero bits, then rs, then a fixed
    // 21-bit tail ending in 10011 instead of 10001.
    return String.format("000000%s000000000000000010011", this.rs.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // LO is written through index 0, the same index multu writes, so a later multu replaces this
    // value; rs holding 5 leaves LO at 5 until then.
    pe.LO.access(0).store(this.rs.access(pe, vars).load());
  }
}
