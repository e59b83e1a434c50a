/*
 * Models an op with one 16-bit immediate whose action checks processing-element state in turn,
 * then hands control to CallSecureMonitor or raises UndefinedFault. INFO builds it from the
 * "imm16" argument, either bare or wrapped in an instruction through the "#root" shortcut. init
 * writes no temporaries here, so syntax and image depend on imm16 alone.
 */
package ru.galrivex.microtesk.model.armv8.op;

public final class smc extends ru.galrivex.microtesk.model.IsaPrimitive
{
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smc",smc.class,null);

      addArgument("imm16", ru.galrivex.microtesk.model.armv8.TypeDefs.HWORD);

      addShortcut(new Info_instruction(),new String[]{"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final ru.galrivex.microtesk.model.Immediate imm16 = getArgument("imm16", args);

      return new smc(imm16);
    }
  }  
  private static final class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smc",instruction.class,null);

      addArgument("imm16", ru.galrivex.microtesk.model.armv8.TypeDefs.HWORD);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final ru.galrivex.microtesk.model.Immediate imm16 = getArgument("imm16", args);

      return new instruction(new smc(imm16));
    }
  }

  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final ru.galrivex.microtesk.model.Immediate imm16;

  public smc(final ru.galrivex.microtesk.model.Immediate imm16)
  {
    super();
    this.modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.NORMAL;

    this.imm16 = imm16;

    this.addArgument("imm16", imm16);
  }  

  @Override
  public void init(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

  }

  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // Prints the immediate in decimal through its BigInteger value; for imm16 = 0x1234 the text is
    // "smc #4660".
    return String.format("smc #%d", imm16.access().load().bigIntegerValue());
  }

  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // The encoding is 11010100000, then the text of imm16, then 00011. The fixed parts take 11 + 5
    // characters, so the string is 32 characters only when imm16 renders as 16 digits.
    return String.format("11010100000%s00011", imm16.access().load().toString());
  }

  public void action(ru.galrivex.microtesk.model.ProcessingElement _pe, ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = (ru.galrivex.microtesk.model.armv8.PE) _pe;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // Raises UnallocatedEncoding when the model has no EL3 (HaveEL_EL3 = 0) or PSTATE_EL is 0.
    // Nothing returns after that call, so the trap check and the branch below still run unless the
    // raised op stops execution itself.
    if (((pe.HaveEL_EL3.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,0))) || (pe.PSTATE_EL.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(2),0)))))
    {
      new ru.galrivex.microtesk.model.armv8.op.UnallocatedEncoding().execute(pe, tmp_0);
    }
    // This runs on every path before the SCR_EL3_SMD test, so any effect of the trap check happens
    // ahead of the fault or the monitor call.
    new ru.galrivex.microtesk.model.armv8.op.CheckForSMCTrap(imm16).execute(pe, tmp_0);
    // With SCR_EL3_SMD = 1 the op raises UndefinedFault. Otherwise, for example with EL3 present,
    // PSTATE_EL = 1 and SMD = 0, control passes to CallSecureMonitor with the same imm16.
    if (pe.SCR_EL3_SMD.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,1)))
    {
      new ru.galrivex.microtesk.model.armv8.op.UndefinedFault().execute(pe, tmp_0);
    }
    else
    {
      new ru.galrivex.microtesk.model.armv8.op.CallSecureMonitor(imm16).execute(pe, tmp_0);
    }
  }

  public void decode(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

  }
}
