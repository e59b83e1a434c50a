/*
 * Models the sw operation, which writes register rd to memory at a base register plus a signed
 * 16-bit offset. Info declares rd, the offset and the base register and builds a bare sw from a
 * name-keyed map. Info_instruction builds one wrapped in an instruction. The constructor stores
 * the operands and registers them by name. action turns the byte address into a word index of pe.M
 * and stores rd there.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Stores rd into the memory word at base register plus signed offset; the two low address bits are
 * dropped.
 */
public final class sw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sw", sw.class, null);
      addArgument("rd", REG.INFO);
      // The offset has TypeDefs.SHORT type and is sign-extended in action, so negative offsets
      // move below the base.
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);

      // Info_instruction takes the same arguments, so one map serves both builders.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final Immediate offset = (Immediate)getArgument("offset", arguments);
      final REG address = (REG)getArgument("address", arguments);
      return new sw(rd, offset, address);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sw", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final Immediate offset = (Immediate)getArgument("offset", arguments);
      final REG address = (REG)getArgument("address", arguments);
      return new instruction(new sw(rd, offset, address));
    }
  }

  /**
   * Shared descriptor, built at class load along with its shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final Immediate offset;
  public final REG address;

  public sw(REG rd, Immediate offset, REG address)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.offset = offset;
    this.address = address;

    addArgument("rd", rd);
    addArgument("offset", offset);
    addArgument("address", address);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Text takes the form rd, offset(base), with the offset in decimal, so base register address
    // with offset -4 reads as -4 in parentheses form.
    return String.format("sw %s, %d(%s)", this.rd.text(vars), this.offset.access().load().bigIntegerValue(), this.address.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Encoding order is base, rd, offset; with 5-character registers and a 16-character offset the
    // total is 6 + 5 + 5 + 16 = 32 characters.
    return String.format("101011%s%s%s", this.address.image(vars), this.rd.image(vars), this.offset.access().load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The offset is sign-extended to WORD and added to the base, then shifted right by 2 to index
    // M by word: base 0x1000 with offset -4 gives 0xFFC and index 0x3FF, and addresses 0xFFC to
    // 0xFFF all reach that same word.
    pe.M.access(this.address.access(pe, vars).load().add(Data.signExtend(TypeDefs.WORD, this.offset.access().load())).shiftRight(Data.valueOf(TypeDefs.WORD, 2))).store(this.rd.access(pe, vars).load());
  }
}
