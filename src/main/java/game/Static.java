/*
 * Maps an integer index onto one of 194 game classes and forwards the call to that class's static
 * cinitclone or clears method, so code that holds only a number can reach per-class static
 * routines without naming the classes. Both switch methods use the same numbering, 0 through 193,
 * and each index names the same class in both. Each call reaches exactly one class, and an index
 * outside that range is ignored without an error. One static Vector is shared by the whole type:
 * regClass appends boxed integers to it, and every instance passes that same Vector to the
 * lib.Stack superclass constructor.
 */
package game;

import lib.Stack;

/**
 * Declared final, and both dispatchers are final as well, so the index table cannot be replaced by
 * subclassing. Adding a class means editing both switch statements here by hand, keeping their
 * entries in step.
 */
public final class Static extends Stack {

    /**
     * Static, so a single Vector backs every instance and also backs regClass, which can run
     * before any instance exists. Registrations made at any time show up through every Static
     * object. java.util.Vector synchronizes its methods, so concurrent addElement calls from
     * regClass do not interleave inside the list. That synchronization gives no ordering between
     * threads beyond each single call.
     */
    private static java.util.Vector staticvector = new java.util.Vector();
  
    /**
     * Each new instance hands the identical static Vector reference to the superclass. Two Static
     * objects built at different times therefore start from the same list object, and whatever
     * lib.Stack does with it is done on that one shared reference.
     */
    public Static() {
        // staticvector is already set when this runs, because static field initializers run during
        // class initialization, which happens before the first constructor call completes.
        super(staticvector);
    }

    /**
     * Runs the static cinitclone method of the class assigned to index i. Example: cinitclones(9)
     * matches case 9, calls Network.cinitclone() and returns. Invoking a static method initializes
     * its class if that has not happened yet, so the first call for an index may run that class's
     * static initializer before cinitclone itself. A value below 0 or above 193 matches no case,
     * and the method returns without doing anything or throwing.
     */
    public final void cinitclones(int i) {
        // A switch over contiguous int constants in which every case ends in return, so exactly
        // one target is called per invocation. If a return were dropped, control would fall
        // through into the next case and call the following class too; for example, case 0 would
        // then also reach AutoFarmLoop.cinitclone().
        switch (i) {
        // Numbering starts at 0 and runs without gaps to 193, giving 194 entries. A new class
        // placed at 194 in both switches leaves every existing number unchanged. Inserting it in
        // the middle would shift every later index, so any number a caller has already stored
        // would then select a different class.
        case 0 :
            // The call goes straight to a static method on the class name, so no Application
            // instance is created or needed for the dispatch.
            Application.cinitclone();
            return;
        case 1 :
            AutoFarmLoop.cinitclone();
            return;
        case 2 :
            TextPanel.cinitclone();
            return;
        case 3 :
            EffectManager.cinitclone();
            return;
        case 4 :
            ChatEntry.cinitclone();
            return;
        case 5 :
            AutoQuestTask2.cinitclone();
            return;
        case 6 :
            Slot.cinitclone();
            return;
        case 7 :
            CreateCharScreen.cinitclone();
            return;
        case 8 :
            Screen.cinitclone();
            return;
        case 9 :
            Network.cinitclone();
            return;
        case 10 :
            Pair.cinitclone();
            return;
        case 11 :
            Scroller.cinitclone();
            return;
        case 12 :
            MaskedInputStream.cinitclone();
            return;
        case 13 :
            AutoHunter.cinitclone();
            return;
        case 14 :
            Explosion.cinitclone();
            return;
        case 15 :
            SpeechBubble.cinitclone();
            return;
        case 16 :
            IndicatorTask.cinitclone();
            return;
        case 17 :
            ChildGuide.cinitclone();
            return;
        case 18 :
            Decoder.cinitclone();
            return;
        case 19 :
            DialogQueue.cinitclone();
            return;
        case 20 :
            Pause.cinitclone();
            return;
        case 21 :
            QuestSlot.cinitclone();
            return;
        case 22 :
            World.cinitclone();
            return;
        case 23 :
            LoginTask.cinitclone();
            return;
        case 24 :
            DataTables.cinitclone();
            return;
        case 25 :
            PostItem.cinitclone();
            return;
        case 26 :
            LookupTables.cinitclone();
            return;
        case 27 :
            Actions.cinitclone();
            return;
        case 28 :
            StringUtil.cinitclone();
            return;
        case 29 :
            QuestTask.cinitclone();
            return;
        case 30 :
            ChatModel.cinitclone();
            return;
        case 31 :
            Bubble.cinitclone();
            return;
        case 32 :
            ResourceKey.cinitclone();
            return;
        case 33 :
            FrameAnimator.cinitclone();
            return;
        case 34 :
            Constants.cinitclone();
            return;
        case 35 :
            Layer.cinitclone();
            return;
        case 36 :
            ServerLink.cinitclone();
            return;
        case 37 :
            DialogPanel.cinitclone();
            return;
        case 38 :
            // The ClinitHolder classes take numbered slots like the others. The number in each
            // such name equals its index here: ClinitHolder38 at 38, ClinitHolder106 at 106,
            // ClinitHolder189 at 189. This makes a shifted or misaligned entry easy to spot after
            // an edit.
            ClinitHolder38.cinitclone();
            return;
        case 39 :
            LoseMode.cinitclone();
            return;
        case 40 :
            CachedImage.cinitclone();
            return;
        case 41 :
            AnimationDef.cinitclone();
            return;
        case 42 :
            Projectile.cinitclone();
            return;
        case 43 :
            HistoryStore.cinitclone();
            return;
        case 44 :
            ExplosionDef.cinitclone();
            return;
        case 45 :
            ChatParser.cinitclone();
            return;
        case 46 :
            TextEntry.cinitclone();
            return;
        case 47 :
            NamedValue2.cinitclone();
            return;
        case 48 :
            HomingShot.cinitclone();
            return;
        case 49 :
            ObstacleStepper.cinitclone();
            return;
        case 50 :
            DialogLine.cinitclone();
            return;
        case 51 :
            SkillEffect.cinitclone();
            return;
        case 52 :
            DataTransferTask.cinitclone();
            return;
        case 53 :
            Trail.cinitclone();
            return;
        case 54 :
            ClinitHolder54.cinitclone();
            return;
        case 55 :
            GameState.cinitclone();
            return;
        case 56 :
            ItemGroup2.cinitclone();
            return;
        case 57 :
            EmptyBootstrap.cinitclone();
            return;
        case 58 :
            ScrollList.cinitclone();
            return;
        case 59 :
            WinMode.cinitclone();
            return;
        case 60 :
            Renderer.cinitclone();
            return;
        case 61 :
            HitPig.cinitclone();
            return;
        case 62 :
            ByteBlock.cinitclone();
            return;
        case 63 :
            MenuModel.cinitclone();
            return;
        case 64 :
            Environment.cinitclone();
            return;
        case 65 :
            ReloadTask.cinitclone();
            return;
        case 66 :
            Walker.cinitclone();
            return;
        case 67 :
            EventPump.cinitclone();
            return;
        case 68 :
            EffectEntry.cinitclone();
            return;
        case 69 :
            SyncVector.cinitclone();
            return;
        case 70 :
            Decompressor.cinitclone();
            return;
        case 71 :
            Font.cinitclone();
            return;
        case 72 :
            ClinitHolder72.cinitclone();
            return;
        case 73 :
            StringConstants.cinitclone();
            return;
        case 74 :
            MapMarker.cinitclone();
            return;
        case 75 :
            Popup.cinitclone();
            return;
        case 76 :
            LoginScreen.cinitclone();
            return;
        case 77 :
            BotMenu.cinitclone();
            return;
        case 78 :
            ClinitHolder78.cinitclone();
            return;
        case 79 :
            StepResult.cinitclone();
            return;
        case 80 :
            SkillEffectPlayer.cinitclone();
            return;
        case 81 :
            SnowScene.cinitclone();
            return;
        case 82 :
            ScreenRect.cinitclone();
            return;
        case 83 :
            PkBossBot.cinitclone();
            return;
        case 84 :
            GameConstants.cinitclone();
            return;
        case 85 :
            DialogBox.cinitclone();
            return;
        case 86 :
            LanguageMenu.cinitclone();
            return;
        case 87 :
            StatusBarRenderer.cinitclone();
            return;
        case 88 :
            PositionSettingsScreen.cinitclone();
            return;
        case 89 :
            AutoFightPk.cinitclone();
            return;
        case 90 :
            ClinitHolder90.cinitclone();
            return;
        case 91 :
            AbstractActor.cinitclone();
            return;
        case 92 :
            ScrollState.cinitclone();
            return;
        case 93 :
            TextBox2.cinitclone();
            return;
        case 94 :
            SpriteRegistry.cinitclone();
            return;
        case 95 :
            DataBuffer.cinitclone();
            return;
        case 96 :
            ConnectTask.cinitclone();
            return;
        case 97 :
            RemoteTextLoader.cinitclone();
            return;
        case 98 :
            PlayScreen.cinitclone();
            return;
        case 99 :
            ConstTable.cinitclone();
            return;
        case 100 :
            InputCommandListener.cinitclone();
            return;
        case 101 :
            VerseReference.cinitclone();
            return;
        case 102 :
            Hunt.cinitclone();
            return;
        case 103 :
            TimedBuff.cinitclone();
            return;
        case 104 :
            AutoPkAction.cinitclone();
            return;
        case 105 :
            StanimaBuff.cinitclone();
            return;
        case 106 :
            // Two ClinitHolder classes sit in adjacent slots, 106 and 107, and each is still
            // reached only by its own index. cinitclones(106) never calls
            // ClinitHolder107.cinitclone(), because the return ends the switch first.
            ClinitHolder106.cinitclone();
            return;
        case 107 :
            ClinitHolder107.cinitclone();
            return;
        case 108 :
            PageSet.cinitclone();
            return;
        case 109 :
            GameMidlet.cinitclone();
            return;
        case 110 :
            MessageLog.cinitclone();
            return;
        case 111 :
            ItemRecord.cinitclone();
            return;
        case 112 :
            SpriteDefinition.cinitclone();
            return;
        case 113 :
            ClinitHolder113.cinitclone();
            return;
        case 114 :
            MessageLog2.cinitclone();
            return;
        case 115 :
            ClinitHolder115.cinitclone();
            return;
        case 116 :
            GameSnapshot.cinitclone();
            return;
        case 117 :
            AnimState.cinitclone();
            return;
        case 118 :
            PacketReader.cinitclone();
            return;
        case 119 :
            Clock.cinitclone();
            return;
        case 120 :
            Base64Decoder.cinitclone();
            return;
        case 121 :
            TrapMode.cinitclone();
            return;
        case 122 :
            SlotTable.cinitclone();
            return;
        case 123 :
            SmsSender.cinitclone();
            return;
        case 124 :
            ItemCache.cinitclone();
            return;
        case 125 :
            ClinitHolder125.cinitclone();
            return;
        case 126 :
            LocalizedRecord.cinitclone();
            return;
        case 127 :
            SyncHashtable.cinitclone();
            return;
        case 128 :
            ClinitHolder128.cinitclone();
            return;
        case 129 :
            RenderDispatcher.cinitclone();
            return;
        case 130 :
            SaveFileWriter.cinitclone();
            return;
        case 131 :
            BotConfig.cinitclone();
            return;
        case 132 :
            ChatManager.cinitclone();
            return;
        case 133 :
            FightTask.cinitclone();
            return;
        case 134 :
            Hud.cinitclone();
            return;
        case 135 :
            Actor.cinitclone();
            return;
        case 136 :
            ImageTile.cinitclone();
            return;
        case 137 :
            ScaledGraphics.cinitclone();
            return;
        case 138 :
            ClinitHolder138.cinitclone();
            return;
        case 139 :
            FrameInfo.cinitclone();
            return;
        case 140 :
            RecordStorage.cinitclone();
            return;
        case 141 :
            ClinitHolder141.cinitclone();
            return;
        case 142 :
            AutoQuest.cinitclone();
            return;
        case 143 :
            MapTile.cinitclone();
            return;
        case 144 :
            SpecialEffect.cinitclone();
            return;
        case 145 :
            MathUtil.cinitclone();
            return;
        case 146 :
            FrameSheet.cinitclone();
            return;
        case 147 :
            ReturnQuestTask.cinitclone();
            return;
        case 148 :
            ClinitHolder148.cinitclone();
            return;
        case 149 :
            TileCoordinate.cinitclone();
            return;
        case 150 :
            AutoWaitPk.cinitclone();
            return;
        case 151 :
            Coord.cinitclone();
            return;
        case 152 :
            EffectCache.cinitclone();
            return;
        case 153 :
            Bounds.cinitclone();
            return;
        case 154 :
            RefreshTask.cinitclone();
            return;
        case 155 :
            Point.cinitclone();
            return;
        case 156 :
            ItemGroup.cinitclone();
            return;
        case 157 :
            Metadata.cinitclone();
            return;
        case 158 :
            ClinitHolder158.cinitclone();
            return;
        case 159 :
            Point3D.cinitclone();
            return;
        case 160 :
            AbstractScreen.cinitclone();
            return;
        case 161 :
            ClinitHolder161.cinitclone();
            return;
        case 162 :
            BookInfo.cinitclone();
            return;
        case 163 :
            ReconnectTask.cinitclone();
            return;
        case 164 :
            GcTask.cinitclone();
            return;
        case 165 :
            SpriteTable.cinitclone();
            return;
        case 166 :
            SpriteData.cinitclone();
            return;
        case 167 :
            ProSettingsLoader.cinitclone();
            return;
        case 168 :
            ItemDefinition.cinitclone();
            return;
        case 169 :
            Metrics.cinitclone();
            return;
        case 170 :
            ItemData.cinitclone();
            return;
        case 171 :
            Strings.cinitclone();
            return;
        case 172 :
            SpriteRef.cinitclone();
            return;
        case 173 :
            Placement.cinitclone();
            return;
        case 174 :
            GameCanvas.cinitclone();
            return;
        case 175 :
            KillTask.cinitclone();
            return;
        case 176 :
            ClinitHolder176.cinitclone();
            return;
        case 177 :
            Settings.cinitclone();
            return;
        case 178 :
            SpriteSlot.cinitclone();
            return;
        case 179 :
            BuffTask.cinitclone();
            return;
        case 180 :
            NamedValue.cinitclone();
            return;
        case 181 :
            Cell.cinitclone();
            return;
        case 182 :
            Particle.cinitclone();
            return;
        case 183 :
            Ticker.cinitclone();
            return;
        case 184 :
            ClinitHolder184.cinitclone();
            return;
        case 185 :
            AnimatedSprite.cinitclone();
            return;
        case 186 :
            Missile.cinitclone();
            return;
        case 187 :
            SpriteFrame.cinitclone();
            return;
        case 188 :
            PulseTask.cinitclone();
            return;
        case 189 :
            ClinitHolder189.cinitclone();
            return;
        case 190 :
            ItemEntry.cinitclone();
            return;
        case 191 :
            Tile.cinitclone();
            return;
        case 192 :
            ActionBase.cinitclone();
            return;
        case 193 :
            // Highest index. Any argument from 194 upward, like any negative argument, falls past
            // every case and leaves the method with no call made.
            Widget.cinitclone();
            return;
        }
    }

    /**
     * Uses the same index-to-class table as cinitclones but forwards to each class's static clears
     * method; for example, clears(22) calls World.clears(). An out-of-range i is a no-op here too.
     * Because a static call initializes its class first if needed, clearing a class that was never
     * touched can run its static initializer immediately before clears.
     */
    public final void clears(int i) {
        // This switch must stay aligned entry for entry with the one in cinitclones. For example,
        // index 45 has to name ChatParser in both; otherwise the two operations for one number
        // would reach different classes.
        switch (i) {
        case 0 :
            // As in the other dispatcher, the call is made on the class itself, so clearing needs
            // no instance of the target class.
            Application.clears();
            return;
        case 1 :
            AutoFarmLoop.clears();
            return;
        case 2 :
            TextPanel.clears();
            return;
        case 3 :
            EffectManager.clears();
            return;
        case 4 :
            ChatEntry.clears();
            return;
        case 5 :
            AutoQuestTask2.clears();
            return;
        case 6 :
            Slot.clears();
            return;
        case 7 :
            CreateCharScreen.clears();
            return;
        case 8 :
            Screen.clears();
            return;
        case 9 :
            Network.clears();
            return;
        case 10 :
            Pair.clears();
            return;
        case 11 :
            Scroller.clears();
            return;
        case 12 :
            MaskedInputStream.clears();
            return;
        case 13 :
            AutoHunter.clears();
            return;
        case 14 :
            Explosion.clears();
            return;
        case 15 :
            SpeechBubble.clears();
            return;
        case 16 :
            IndicatorTask.clears();
            return;
        case 17 :
            ChildGuide.clears();
            return;
        case 18 :
            Decoder.clears();
            return;
        case 19 :
            DialogQueue.clears();
            return;
        case 20 :
            Pause.clears();
            return;
        case 21 :
            QuestSlot.clears();
            return;
        case 22 :
            World.clears();
            return;
        case 23 :
            LoginTask.clears();
            return;
        case 24 :
            DataTables.clears();
            return;
        case 25 :
            PostItem.clears();
            return;
        case 26 :
            LookupTables.clears();
            return;
        case 27 :
            Actions.clears();
            return;
        case 28 :
            StringUtil.clears();
            return;
        case 29 :
            QuestTask.clears();
            return;
        case 30 :
            ChatModel.clears();
            return;
        case 31 :
            Bubble.clears();
            return;
        case 32 :
            ResourceKey.clears();
            return;
        case 33 :
            FrameAnimator.clears();
            return;
        case 34 :
            Constants.clears();
            return;
        case 35 :
            Layer.clears();
            return;
        case 36 :
            ServerLink.clears();
            return;
        case 37 :
            DialogPanel.clears();
            return;
        case 38 :
            // Matches case 38 of cinitclones. Both operations for this number reach the same
            // holder class, so the pair stays consistent.
            ClinitHolder38.clears();
            return;
        case 39 :
            LoseMode.clears();
            return;
        case 40 :
            CachedImage.clears();
            return;
        case 41 :
            AnimationDef.clears();
            return;
        case 42 :
            Projectile.clears();
            return;
        case 43 :
            HistoryStore.clears();
            return;
        case 44 :
            ExplosionDef.clears();
            return;
        case 45 :
            ChatParser.clears();
            return;
        case 46 :
            TextEntry.clears();
            return;
        case 47 :
            NamedValue2.clears();
            return;
        case 48 :
            HomingShot.clears();
            return;
        case 49 :
            ObstacleStepper.clears();
            return;
        case 50 :
            DialogLine.clears();
            return;
        case 51 :
            SkillEffect.clears();
            return;
        case 52 :
            DataTransferTask.clears();
            return;
        case 53 :
            Trail.clears();
            return;
        case 54 :
            ClinitHolder54.clears();
            return;
        case 55 :
            GameState.clears();
            return;
        case 56 :
            ItemGroup2.clears();
            return;
        case 57 :
            EmptyBootstrap.clears();
            return;
        case 58 :
            ScrollList.clears();
            return;
        case 59 :
            WinMode.clears();
            return;
        case 60 :
            Renderer.clears();
            return;
        case 61 :
            HitPig.clears();
            return;
        case 62 :
            ByteBlock.clears();
            return;
        case 63 :
            MenuModel.clears();
            return;
        case 64 :
            Environment.clears();
            return;
        case 65 :
            ReloadTask.clears();
            return;
        case 66 :
            Walker.clears();
            return;
        case 67 :
            EventPump.clears();
            return;
        case 68 :
            EffectEntry.clears();
            return;
        case 69 :
            SyncVector.clears();
            return;
        case 70 :
            Decompressor.clears();
            return;
        case 71 :
            Font.clears();
            return;
        case 72 :
            ClinitHolder72.clears();
            return;
        case 73 :
            StringConstants.clears();
            return;
        case 74 :
            MapMarker.clears();
            return;
        case 75 :
            Popup.clears();
            return;
        case 76 :
            LoginScreen.clears();
            return;
        case 77 :
            BotMenu.clears();
            return;
        case 78 :
            ClinitHolder78.clears();
            return;
        case 79 :
            StepResult.clears();
            return;
        case 80 :
            SkillEffectPlayer.clears();
            return;
        case 81 :
            SnowScene.clears();
            return;
        case 82 :
            ScreenRect.clears();
            return;
        case 83 :
            PkBossBot.clears();
            return;
        case 84 :
            GameConstants.clears();
            return;
        case 85 :
            DialogBox.clears();
            return;
        case 86 :
            LanguageMenu.clears();
            return;
        case 87 :
            StatusBarRenderer.clears();
            return;
        case 88 :
            PositionSettingsScreen.clears();
            return;
        case 89 :
            AutoFightPk.clears();
            return;
        case 90 :
            ClinitHolder90.clears();
            return;
        case 91 :
            AbstractActor.clears();
            return;
        case 92 :
            ScrollState.clears();
            return;
        case 93 :
            TextBox2.clears();
            return;
        case 94 :
            SpriteRegistry.clears();
            return;
        case 95 :
            DataBuffer.clears();
            return;
        case 96 :
            ConnectTask.clears();
            return;
        case 97 :
            RemoteTextLoader.clears();
            return;
        case 98 :
            PlayScreen.clears();
            return;
        case 99 :
            ConstTable.clears();
            return;
        case 100 :
            InputCommandListener.clears();
            return;
        case 101 :
            VerseReference.clears();
            return;
        case 102 :
            Hunt.clears();
            return;
        case 103 :
            TimedBuff.clears();
            return;
        case 104 :
            AutoPkAction.clears();
            return;
        case 105 :
            StanimaBuff.clears();
            return;
        case 106 :
            ClinitHolder106.clears();
            return;
        case 107 :
            ClinitHolder107.clears();
            return;
        case 108 :
            PageSet.clears();
            return;
        case 109 :
            GameMidlet.clears();
            return;
        case 110 :
            MessageLog.clears();
            return;
        case 111 :
            ItemRecord.clears();
            return;
        case 112 :
            SpriteDefinition.clears();
            return;
        case 113 :
            ClinitHolder113.clears();
            return;
        case 114 :
            MessageLog2.clears();
            return;
        case 115 :
            ClinitHolder115.clears();
            return;
        case 116 :
            GameSnapshot.clears();
            return;
        case 117 :
            AnimState.clears();
            return;
        case 118 :
            PacketReader.clears();
            return;
        case 119 :
            Clock.clears();
            return;
        case 120 :
            Base64Decoder.clears();
            return;
        case 121 :
            TrapMode.clears();
            return;
        case 122 :
            SlotTable.clears();
            return;
        case 123 :
            SmsSender.clears();
            return;
        case 124 :
            ItemCache.clears();
            return;
        case 125 :
            ClinitHolder125.clears();
            return;
        case 126 :
            LocalizedRecord.clears();
            return;
        case 127 :
            SyncHashtable.clears();
            return;
        case 128 :
            ClinitHolder128.clears();
            return;
        case 129 :
            RenderDispatcher.clears();
            return;
        case 130 :
            SaveFileWriter.clears();
            return;
        case 131 :
            BotConfig.clears();
            return;
        case 132 :
            ChatManager.clears();
            return;
        case 133 :
            FightTask.clears();
            return;
        case 134 :
            Hud.clears();
            return;
        case 135 :
            Actor.clears();
            return;
        case 136 :
            ImageTile.clears();
            return;
        case 137 :
            ScaledGraphics.clears();
            return;
        case 138 :
            ClinitHolder138.clears();
            return;
        case 139 :
            FrameInfo.clears();
            return;
        case 140 :
            RecordStorage.clears();
            return;
        case 141 :
            ClinitHolder141.clears();
            return;
        case 142 :
            AutoQuest.clears();
            return;
        case 143 :
            MapTile.clears();
            return;
        case 144 :
            SpecialEffect.clears();
            return;
        case 145 :
            MathUtil.clears();
            return;
        case 146 :
            FrameSheet.clears();
            return;
        case 147 :
            ReturnQuestTask.clears();
            return;
        case 148 :
            ClinitHolder148.clears();
            return;
        case 149 :
            TileCoordinate.clears();
            return;
        case 150 :
            AutoWaitPk.clears();
            return;
        case 151 :
            Coord.clears();
            return;
        case 152 :
            EffectCache.clears();
            return;
        case 153 :
            Bounds.clears();
            return;
        case 154 :
            RefreshTask.clears();
            return;
        case 155 :
            Point.clears();
            return;
        case 156 :
            ItemGroup.clears();
            return;
        case 157 :
            Metadata.clears();
            return;
        case 158 :
            ClinitHolder158.clears();
            return;
        case 159 :
            Point3D.clears();
            return;
        case 160 :
            AbstractScreen.clears();
            return;
        case 161 :
            ClinitHolder161.clears();
            return;
        case 162 :
            BookInfo.clears();
            return;
        case 163 :
            ReconnectTask.clears();
            return;
        case 164 :
            GcTask.clears();
            return;
        case 165 :
            SpriteTable.clears();
            return;
        case 166 :
            SpriteData.clears();
            return;
        case 167 :
            ProSettingsLoader.clears();
            return;
        case 168 :
            ItemDefinition.clears();
            return;
        case 169 :
            Metrics.clears();
            return;
        case 170 :
            ItemData.clears();
            return;
        case 171 :
            Strings.clears();
            return;
        case 172 :
            SpriteRef.clears();
            return;
        case 173 :
            Placement.clears();
            return;
        case 174 :
            GameCanvas.clears();
            return;
        case 175 :
            KillTask.clears();
            return;
        case 176 :
            ClinitHolder176.clears();
            return;
        case 177 :
            Settings.clears();
            return;
        case 178 :
            SpriteSlot.clears();
            return;
        case 179 :
            BuffTask.clears();
            return;
        case 180 :
            NamedValue.clears();
            return;
        case 181 :
            Cell.clears();
            return;
        case 182 :
            Particle.clears();
            return;
        case 183 :
            Ticker.clears();
            return;
        case 184 :
            ClinitHolder184.clears();
            return;
        case 185 :
            AnimatedSprite.clears();
            return;
        case 186 :
            Missile.clears();
            return;
        case 187 :
            SpriteFrame.clears();
            return;
        case 188 :
            PulseTask.clears();
            return;
        case 189 :
            ClinitHolder189.clears();
            return;
        case 190 :
            ItemEntry.clears();
            return;
        case 191 :
            Tile.clears();
            return;
        case 192 :
            ActionBase.clears();
            return;
        case 193 :
            // Last entry, mirroring case 193 of cinitclones. When a class is appended at 194, it
            // has to appear after this case in both methods so the two tables keep the same
            // length.
            Widget.clears();
            return;
        }
    }

    /**
     * Static, so it can be called without an instance and before any Static object is constructed;
     * calling it also initializes the class, which creates staticvector first. It appends without
     * checking, so the Vector keeps registration order and accepts duplicates: calling regClass(5)
     * twice leaves two entries equal to 5. No range check is made, so values outside 0..193 are
     * stored as well, even though neither dispatcher acts on them.
     */
    public static void regClass(int i) {
        // Vector holds objects, so the int is boxed into an Integer before it is stored.
        // addElement places it at the end, so its position equals the number of registrations made
        // before it: after regClass(7) and then regClass(3), the 3 sits at position 1.
        staticvector.addElement(new Integer(i));
    }
}
